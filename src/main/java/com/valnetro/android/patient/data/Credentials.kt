/*
 * Holds one Session, declared as a var so it can be replaced.
 */
package com.valnetro.android.patient.data

class Credentials(
    var session: Session
)
