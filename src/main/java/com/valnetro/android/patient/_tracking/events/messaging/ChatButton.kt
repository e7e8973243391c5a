/*
 * Lists the ids that button-click events write under button_id, as the lowercase value strings;
 * the tab events each accept exactly one of these entries.
 */
package com.valnetro.android.patient._tracking.events.messaging

enum class ChatButton(val value: String) {
    MESSAGING_TAB("messaging_tab"),
    DASHBOARD_TAB("dashboard_tab"),
    THERAPY_WEEK_TAB("therapy_week_tab"),
    MORE_TAB("more_tab"),
    SEND_MESSAGE_BUTTON("send_message_button"),
    MESSAGE_INPUT_FIELD("message_input_field"),
    RETRY_SEND_MESSAGE_BUTTON("retry_send_message_button"),
}
