/*
 * Passes group channel requests on to ChatRepository. connectToGroup looks up the primary group
 * URL saved in preferences, and refreshGroupConnection refreshes a channel that is already
 * connected.
 */
package com.valnetro.android.patient.messaging.interactors

import com.valnetro.android.patient.messaging.repository.ChatRepository
import com.sendbird.android.GroupChannel

import io.reactivex.Observable

class GroupChannelConnectionUseCase(val repository: ChatRepository) {

    fun connectToGroup(): Observable<GroupChannel> {
        return repository.connectToGroup()
    }

    fun refreshGroupConnection(connectedGroup: GroupChannel): Observable<GroupChannel> {
        return repository.refreshGroupConnection( connectedGroup = connectedGroup )
    }

}
