/*
 * Shows a mixed list of day headers, records and transfers, and handles their clicks and delete
 * menus. The init block registers one layout per ItemType, ItemTypeResolver maps each item to a
 * type id, and convert hands the row to bindHeader, bindRecord or bindTransfer. Long-clicking a
 * row opens a four-entry menu. For records, delete goes through deleteRecord, which removes the
 * data, recomputes the day header's totals and removes rows from the adapter. Changes are
 * announced by posting WidgetEvent, EventIds and AccountEvent through EventPublisher.
 */
package com.velneria.accountbook.views.adapter

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.velneria.accountbook.App
import com.velneria.accountbook.data.DataManager
import com.velneria.accountbook.c.AccountEvent
import com.velneria.accountbook.c.EventIds
import com.velneria.accountbook.c.EventPublisher
import com.velneria.accountbook.c.WidgetEvent
import com.velneria.accountbook.model.DatabaseEntity.Record
import com.velneria.accountbook.model.MonthRecordDetail
import com.velneria.accountbook.model.TransferBean
import com.velneria.accountbook.ui.activity.StatementActivity
import com.velneria.accountbook.ui.activity.add.AddRecordAndTransferAccountActivity
import com.velneria.accountbook.ui.activity.detail.BalanceChangeDetailActivity
import com.velneria.accountbook.ui.activity.detail.RecordDetailsActivity
import com.velneria.accountbook.util.DateUtils
import com.velneria.accountbook.util.ImageLoader
import com.velneria.accountbook.util.MoneyFormatter
import com.velneria.accountbook.util.PreferenceUtils
import com.velneria.accountbook.util.ThemeUtils
import com.velneria.jizhangshouce.R

/**
 * Items are typed Any, so every bind path type-checks or casts before reading fields.
 */
class RecordListAdapter : BaseQuickAdapter<Any, BaseViewHolder>(null) {

    /**
     * When true, header backgrounds come from customColor through headerColor instead of the
     * theme's colorPrimary_200; both fields start as false and 0.
     */
    private var useCustomColor = false
    private var customColor = 0

    /**
     * Every ItemType is registered with its layout before the delegate is attached, so each id the
     * resolver can return has a layout to inflate.
     */
    init {
        val resolver = ItemTypeResolver()
        resolver.registerItemType(ItemType.TYPE_HEADER.getTypeId(), ItemType.TYPE_HEADER.getLayoutRes())
        resolver.registerItemType(ItemType.TYPE_RECORD.getTypeId(), ItemType.TYPE_RECORD.getLayoutRes())
        resolver.registerItemType(
            ItemType.TYPE_TRANSFER.getTypeId(),
            ItemType.TYPE_TRANSFER.getLayoutRes()
        )
        resolver.registerItemType(ItemType.TYPE_DEFAULT.getTypeId(), ItemType.TYPE_DEFAULT.getLayoutRes())
        setMultiTypeDelegate(resolver)
    }

    private fun openRecordDetail(context: Context, record: Record) {
        RecordDetailsActivity.start(context, record.id)
    }

    private fun openTransferDetail(context: Context, bean: TransferBean) {
        BalanceChangeDetailActivity.start(context, bean.balanceChangeNote.id)
    }

    /**
     * Deletes the stored record and its balance change note, updates the nearest header above it,
     * then removes the record row, and its header too if nothing else belongs to that day.
     */
    private fun deleteRecord(helper: BaseViewHolder, record: Record) {
        DataManager.getInstance().deleteBalanceChangeNote(record.getBalanceChangeNoteId())
        DataManager.getInstance().deleteRecord(record.id)
        // walk back to the day header and recalculate its totals
        var position = helper.layoutPosition - headerLayoutCount
        // position is the record's index in data, excluding the adapter's header views; the loop
        // runs until it meets a MonthRecordDetail whose isHeader is true.
        var update = true
        while (update && position >= 0) {
            // Decrementing before the read means the row being deleted is never the one examined.
            position--
            val previous = getItem(position)
            if (previous is MonthRecordDetail) {
                update = !previous.isHeader
            }
            if (!update) {
                val recordList = data[position]
                if (recordList is MonthRecordDetail) {
                    val type = recordList.type
                    // TYPE_ALL or TYPE_IN recomputes income and TYPE_ALL or TYPE_OUT recomputes
                    // outcome, so a TYPE_ALL header refreshes both totals; any other type leaves
                    // both totals as they were.
                    if (type == MonthRecordDetail.TYPE_ALL || type == MonthRecordDetail.TYPE_IN) {
                        // The header string is passed as both the first and second arguments, so
                        // the totals are recomputed for that header alone.
                        recordList.moneyIn = DataManager.getInstance().calculateMoney(
                            recordList.header,
                            recordList.header,
                            Record.IN,
                            1,
                            recordList.isShowByCategory(),
                            recordList.specificCategoryId
                        )
                    }

                    if (type == MonthRecordDetail.TYPE_ALL || type == MonthRecordDetail.TYPE_OUT) {
                        recordList.moneyOut = DataManager.getInstance().calculateMoney(
                            recordList.header,
                            recordList.header,
                            Record.OUT,
                            1,
                            recordList.isShowByCategory(),
                            recordList.specificCategoryId
                        )
                    }
                    notifyItemChanged(position)
                }
            }
        }
        // The loop moved position, so it is reset to the record's own index before rows are
        // removed.
        position = helper.layoutPosition - headerLayoutCount
        val before = getItem(position - 1)
        val after = getItem(position + 1)
        // the day header goes too when this was its only record
        if (before is MonthRecordDetail && before.isHeader
            && (after is MonthRecordDetail && after.isHeader || position + 1 == data.size)
        ) {
            // Example: header at 3, record at 4, another header at 5; position drops to 3 and the
            // header is removed, the record shifts to 3, and the next remove(3) takes the record.
            position--
            remove(position)
        }
        if (position >= 0) {
            remove(position)
        }
        // Posted only after the rows are gone, so listeners see the list already updated.
        EventPublisher.post(WidgetEvent())
        EventPublisher.post(EventIds())
    }

    /**
     * In this library setGone takes a visible flag, so each total and its title appear only when
     * that total's string is non-empty.
     */
    private fun bindHeader(helper: BaseViewHolder, detail: MonthRecordDetail) {
        val hasIncome = !TextUtils.isEmpty(detail.moneyInString)
        val hasOutcome = !TextUtils.isEmpty(detail.moneyOutString)
        val shouldShowDate = PreferenceUtils.isShowDate()

        helper.setText(R.id.today_in, detail.moneyInString)
        helper.setText(R.id.today_out, detail.moneyOutString)
        helper.setGone(R.id.today_in, hasIncome)
        helper.setGone(R.id.today_in_title, hasIncome)

        helper.setGone(R.id.today_out_title, hasOutcome)
        helper.setGone(R.id.today_out, hasOutcome)
        // The date title is passed the negated preference, so it shows only when the date display
        // is off.
        helper.setGone(R.id.text_date_title, !shouldShowDate)

        val date = detail.header
        // The header string is parsed as yyyy-MM-dd and reformatted with a pattern that adds the E
        // day-of-week field; with the preference off the raw string is shown.
        val displayDate = if (shouldShowDate)
            DateUtils.formatDateWithPattern(
                DateUtils.parseDateWithPattern(
                    date,
                    "yyyy-MM-dd"
                ), "yyyy-MM-dd E"
            )
        else date
        helper.setText(R.id.text_date, displayDate)
        helper.itemView.setBackgroundColor(if (useCustomColor) headerColor else ThemeUtils.getAttrColor(mContext, R.attr.colorPrimary_200))
        // Opens StatementActivity with the header string as both the first and second arguments.
        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                StatementActivity.start(mContext, detail.header, detail.header)
            }
        })
    }

    /**
     * Fills a transfer row and wires a click to its detail screen and a long click to a menu.
     */
    private fun bindTransfer(helper: BaseViewHolder, bean: TransferBean) {
        helper.setText(R.id.tv_des, bean.description)
        helper.setText(R.id.tv_remark, bean.remark)
        helper.setText(R.id.tv_pay_account_name, bean.payAccountName)
        val remark = bean.remark
        // The remark view is visible only when the remark is neither null nor empty.
        helper.setGone(R.id.tv_remark, !(remark == null || remark.length == 0))

        // The amount is formatted as stored; unlike bindRecord, no sign change is applied.
        helper.setText(R.id.money, MoneyFormatter.format(bean.money))

        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openTransferDetail(mContext, bean)
            }
        })

        helper.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val dialog = AlertDialog.Builder(mContext)
                val items = arrayOf<String>(
                    mContext.getString(R.string.delete),
                    mContext.getString(R.string.detail),
                    mContext.getString(R.string.update),
                    mContext.getString(R.string.reload)
                )
                // The menu indices 0 to 3 follow the order of items: delete, detail, update,
                // reload.
                dialog.setItems(items, object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        when (i) {
                            0 -> {
                                // Both sides of the transfer are deleted by id: this note and the
                                // paired note in otherBalanceChangeNoteId.
                                DataManager.getInstance().deleteBalanceChangeNote(
                                    bean.balanceChangeNote.id
                                )
                                DataManager.getInstance().deleteBalanceChangeNote(
                                    bean.balanceChangeNote.otherBalanceChangeNoteId
                                )
                                // No adapter row is removed here; only EventIds and AccountEvent
                                // are posted.
                                EventPublisher.post(EventIds())
                                EventPublisher.post(AccountEvent())
                            }
                            1 -> {
                                openTransferDetail(mContext, bean)
                            }
                            2 -> {
                                AddRecordAndTransferAccountActivity.start(
                                    mContext,
                                    bean.balanceChangeNote
                                )
                            }
                            3 -> postRefreshEvents()
                            else -> {}
                        }
                    }
                })
                dialog.show()
                return true
            }
        })
    }

    /**
     * Holds the holder and record captured at bind time; deleteRecord reads helper.layoutPosition
     * when the menu entry is chosen, so it uses the row's position at that moment.
     */
    private inner class RecordLongClickListener(
        private val helper: BaseViewHolder,
        private val record: Record
    ) :
        View.OnLongClickListener {
        /**
         * Returning true consumes the long press, so the row's click listener does not also fire.
         */
        override fun onLongClick(view: View): Boolean {
            val dialog = AlertDialog.Builder(mContext)
            val items = arrayOf<String>(
                mContext.getString(R.string.delete),
                mContext.getString(R.string.detail),
                mContext.getString(R.string.update),
                mContext.getString(R.string.reload)
            )
            dialog.setItems(items, ItemMenuListener())
            dialog.show()
            return true
        }

        /**
         * Index 0 deletes, 1 opens details, 2 opens the edit screen with the record id, 3 posts
         * the refresh events.
         */
        inner class ItemMenuListener : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                when (i) {
                    0 -> deleteRecord(helper, record)
                    1 -> openRecordDetail(mContext, record)
                    2 -> AddRecordAndTransferAccountActivity.start(mContext, record.id)
                    3 -> postRefreshEvents()
                    else -> {}
                }
            }
        }
    }

    /**
     * Posts the full set of refresh events; the reload entry of both menus uses it.
     */
    private fun postRefreshEvents() {
        EventPublisher.post(WidgetEvent())
        EventPublisher.post(EventIds())
        EventPublisher.post(AccountEvent())
    }

    /**
     * Accepts either a Record or a MonthRecordDetail wrapping one in t, where a non-Record t fails
     * the cast; anything else leaves the row unbound.
     */
    private fun bindRecord(helper: BaseViewHolder, item: Any?) {
        val record: Record
        if (item is MonthRecordDetail) {
            record = item.t as Record
        } else if (item is Record) {
            record = item
        } else {
            return
        }

        val remark = record.remark
        var money: Double = record.money
        val outOrIn = record.getOutOrIn()
        // Outcome is negated before formatting, e.g. 25.0 is shown as -25.0.
        if (outOrIn != null && outOrIn == Record.OUT) {
            money = 0 - money
        }
        // Remark is visible only when non-empty; the pay account name follows the show-pay-account
        // preference.
        helper.setGone(R.id.remark, !TextUtils.isEmpty(remark))
        helper.setText(R.id.remark, remark)
        helper.setGone(R.id.tv_pay_account_name, PreferenceUtils.isShowPayAccount())
        helper.setText(R.id.tv_pay_account_name, record.getPayAccount().getName())
        helper.setText(R.id.money, MoneyFormatter.format(money))
        // The unknown string covers both a missing category and a missing name.
        val categoryName =
            record.getCategorySimple()?.categoryName ?: mContext.getString(R.string.unknown)
        helper.setText(R.id.category_name, categoryName)
        ImageLoader.loadUserIcon(
            record.getCategorySimple()?.categoryIcon,
            helper.getView<ImageView>(R.id.category_icon)
        )

        helper.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openRecordDetail(mContext, record)
            }
        })
        // A new listener is attached on each bind, so the menu always acts on the record currently
        // shown in this holder.
        helper.itemView.setOnLongClickListener(
            RecordLongClickListener(
                helper, record
            )
        )
    }

    /**
     * The type comes from the holder's adapter position, not from the item, so it matches the
     * layout ItemTypeResolver chose for that position.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val type = getItemViewType(helper.adapterPosition)
        if (type == ItemType.TYPE_HEADER.getTypeId()) {
            bindHeader(helper, item as MonthRecordDetail)
        } else if (type == ItemType.TYPE_RECORD.getTypeId()) {
            bindRecord(helper, item)
        } else if (type == ItemType.TYPE_TRANSFER.getTypeId()) {
            // TYPE_DEFAULT uses the dividing-line layout, so nothing is bound.
            bindTransfer(helper, item as TransferBean)
        } else if (type == ItemType.TYPE_DEFAULT.getTypeId()) {

        }
    }

    /**
     * Pairs each view type id with its layout; ids must stay distinct because the resolver and
     * init block use them as keys.
     */
    enum class ItemType(private val typeId: Int, private val layoutRes: Int) {
        TYPE_HEADER(1231, R.layout.header_record_layout),
        TYPE_RECORD(1232, R.layout.item_record_list),
        TYPE_TRANSFER(1233, R.layout.item_transfer),
        TYPE_DEFAULT(1230, R.layout.view_dividing_line);

        fun getTypeId(): Int {
            return typeId
        }

        fun getLayoutRes(): Int {
            return layoutRes
        }
    }

    /**
     * Decides each item's view type from its runtime class and, for MonthRecordDetail, its
     * isHeader flag.
     */
    class ItemTypeResolver : MultiTypeDelegate<Any>() {
        override fun getItemType(item: Any?): Int {
            var itemType: ItemType? = null
            if (item is Record) {
                itemType = ItemType.TYPE_RECORD
            } else if (item is TransferBean) {
                itemType = ItemType.TYPE_TRANSFER
            } else if (item is MonthRecordDetail) {
                // A non-header MonthRecordDetail is shown as a record row; bindRecord then takes
                // the record out of t.
                itemType = if (item.isHeader) ItemType.TYPE_HEADER
                else ItemType.TYPE_RECORD
            } else {
                // Any other item, null included, falls back to the dividing line.
                itemType = ItemType.TYPE_DEFAULT
            }
            return itemType.getTypeId()
        }
    }

    /**
     * Falls back to the application instance when mContext is null, so the theme color can be read
     * before the adapter has a context.
     */
    val headerColor: Int
        get() = if (useCustomColor) customColor else
            ThemeUtils.getAttrColor(
                mContext ?: App.getInstance(),
                R.attr.colorPrimary_200
            )


}
