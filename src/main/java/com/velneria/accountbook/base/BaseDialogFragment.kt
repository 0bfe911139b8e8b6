/*
 * Gives dialog fragments a shared lifecycle: a layout inflated once from getLayoutId and kept as
 * the root view, and the host activity, its intent and the arguments captured on attach.
 * refreshData runs on every resume, and onDialogReady runs after the activity is created. Page
 * start and end go to MobclickAgent as visibility changes, and the fragment leaves EventPublisher
 * on destroy.
 */
package com.velneria.accountbook.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

import com.velneria.accountbook.App
import com.velneria.accountbook.c.EventPublisher
import com.velneria.accountbook.permission.PermissionRequest
import com.umeng.analytics.MobclickAgent

abstract class BaseDialogFragment : AppCompatDialogFragment(), View.OnClickListener{
    private var args: Bundle? = arguments
    private var intent: Intent? = null
    private var activity: Activity? = null
    private var rootView: View? = null
    private var pageVisible:Boolean=false
    protected open fun getRootView(): View? {
        return this.rootView
    }

    protected open fun onDialogReady() {}

    abstract fun refreshData()

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when subscribed, so a subclass that never registered is left alone.
        if (EventPublisher.isSubscribed(this))
            EventPublisher.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the shown data reloads whenever the dialog
        // comes back to the front.
        refreshData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached root is reused, so a repeated onCreateView does not inflate again, yet
        // onViewCreated below still runs each time.
        if (getRootView() == null)
            setRootView(inflater.inflate(getLayoutId(), container, false))
        App.current = App.loadCurrent()

        onViewCreated(getRootView()!!)
        return getRootView()
    }

    protected open fun onViewCreated(view: View) {}

    protected open fun setRootView(view: View?) {
        this.rootView = view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionListener?.onRequestPermissionsResult(permissions, grantResults)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // The context must be an Activity or this cast throws ClassCastException; the activity is
        // stored first because its intent is read next.
        setActivity(context as Activity)
        setIntent(getHostActivity()!!.intent)

        // Arguments are copied into args only when the host activity has an intent.
        if (getIntent()!=null)
            setArgs(arguments)
    }

    protected open fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    protected open fun getHostActivity(): Activity? {
        return this.activity
    }

    protected open fun setIntent(intent: Intent?) {
        this.intent = intent
    }

    protected open fun getIntent(): Intent? {
        return this.intent
    }

    protected open fun setArgs(args: Bundle?) {
        this.args = args
    }

    protected open fun getArgs(): Bundle? {
        return this.args
    }

    protected lateinit var mContext: Context

    abstract fun getLayoutId(): Int

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val v = view
        if (v != null && v.parent != null && dialog is AlertDialog) {
            (dialog as AlertDialog).setView(v)
        }
        onDialogReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Pages are named by the concrete subclass, and an end is sent only after a start, so a
        // false hint for a page never shown sends nothing.
        if (isVisibleToUser){
            pageVisible = true
            MobclickAgent.onPageStart(this::class.java.simpleName)
        }
        else {
            if (pageVisible){
                MobclickAgent.onPageEnd(this::class.java.simpleName)
                pageVisible = false
            }
        }

    }
    override fun onClick(view: View){
    }
    private var permissionListener: PermissionRequest? = null
}
