// Stand-in for SendBird Chat SDK v3 (not served): common parameters of an outgoing message.
package com.sendbird.android;

public abstract class BaseMessageParams {
    /**
     * Only DEFAULT exists here, whereas the SDK also offers SUPPRESS.
     */
    public enum PushNotificationDeliveryOption { DEFAULT }

    String customType;
    PushNotificationDeliveryOption pushNotificationDeliveryOption = PushNotificationDeliveryOption.DEFAULT;

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public PushNotificationDeliveryOption getPushNotificationDeliveryOption() {
        return pushNotificationDeliveryOption;
    }

    public void setPushNotificationDeliveryOption(PushNotificationDeliveryOption option) {
        this.pushNotificationDeliveryOption = option;
    }
}
