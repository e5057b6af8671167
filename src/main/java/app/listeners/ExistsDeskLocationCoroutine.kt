/*
 * Sets exists to true when the desk DAO counts any desk of that name, and never resets it to
 * false.
 */
package app.listeners

import kotlin.jvm.internal.Ref

suspend fun AddEditDeskLocationViewModel.existsDeskLocation(deskName:String, exists:Ref.BooleanRef) {

    db.getDeskLocationDao().countByName(deskName).let {

        if(it!=0)
        {

            exists.element = true

        }

    }
}
