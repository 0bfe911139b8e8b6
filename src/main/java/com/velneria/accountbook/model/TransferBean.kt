/*
 * Turns a balance change note into a transfer entry for display. It looks up the note's own pay
 * account and its other pay account through the data manager. It then picks a "transfer to" or
 * "transfer from" text from the sign of the difference.
 */
package com.velneria.accountbook.model

import com.velneria.accountbook.App
import com.velneria.accountbook.base.BaseEntity
import com.velneria.accountbook.data.DataManager
import com.velneria.accountbook.model.DatabaseEntity.BalanceChangeNote
import com.velneria.accountbook.model.DatabaseEntity.PayAccount
import com.velneria.jizhangshouce.R

data class TransferBean(
    var balanceChangeNote: BalanceChangeNote,
    var payAccountName: String,
    var remark: String?,
    var money: Double,
    var description: String,
) : BaseEntity() {

    companion object {
        @JvmStatic
        fun fromBalanceChangeNote(note: BalanceChangeNote): TransferBean {
            // If this account is not found, the empty pay account stands in for it, so the note is
            // still shown.
            val payAccount1: PayAccount? =
                DataManager.getInstance()
                    .getPayAccount(note.payAccountId)
                    ?: PayAccount.getEmptyPayAccount()

            val payAccount2: PayAccount? =
                DataManager.getInstance()
                    .getPayAccount(note.otherPayAccountId)
            if (payAccount1 != null && payAccount2 != null) {
                // A negative difference picks transfer_to; for example, -50 yields that text with
                // the other account's name.
                val description: String = if (note.difference < 0) {
                    App.getInstance().getString(R.string.transfer_to, payAccount2.name)
                } else {
                    App.getInstance().getString(R.string.transfer_from, payAccount2.name)
                }
                return TransferBean(
                    note,
                    payAccount1.name,
                    note.remark,
                    note.difference.toDouble(),
                    description
                )
            }
            // This is reached when either account lookup gives null, and the note is then not
            // treated as a transfer.
            throw IllegalArgumentException("这个 BalanceChangeNote 不是转账")
        }
    }
}
