package com.ralderel.sdk.core.internal.conversation.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralderel.sdk.core.internal.model.MobileIndicatorConfigurationStub
import com.ralderel.sdk.core.internal.model.ParticipantInfo
import com.ralderel.sdk.core.internal.ui.minimizable.RalderelAvatarUI
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil
import com.ralderel.sdk.core.ui.RalderelAnimationData
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Simple class name of RalderelAvatar, private to this file, for log tags.
 */
private val TAG = RalderelAvatar::class.java.simpleName

/**
 * The floating avatar of the agent of the open conversation: shown over the active activity while
 * the avatar is enabled and a participant is known, with the unread count as its indicator. A
 * click runs onClick.
 */
internal class RalderelAvatar(
    private val context: Context,
    private val indicatorConfiguration: BehaviorSubject<MobileIndicatorConfigurationStub>,
    private val enableAvatar: BehaviorSubject<Boolean>,
    webviewDrawingCache: Observable<Bitmap>,
    unreadMessagesCount: Observable<Int>,
    private val onClick: () -> Unit,
    private val displayModalRequest: (RalderelAnimationData) -> Unit,
) : RalderelAvatarUI {

    private val component = RalderelAvatarComponent(context).apply { setOnClickListener { onClick() } }
    private val resources = CompositeDisposable()
    private var participant: ParticipantInfo? = null

    init {
        resources.addAll(
            unreadMessagesCount.observeOn(AndroidSchedulers.mainThread()).subscribe { component.unreadCount.value = it },
            enableAvatar.observeOn(AndroidSchedulers.mainThread()).subscribe { update() },
            ApplicationProviderUtil.getApplicationStateProvider().activeActivity
                .observeOn(AndroidSchedulers.mainThread()).subscribe { update() },
        )
    }

    companion object {
        @JvmStatic
        var CLOSE_ACI_LABEL: String = ""
    }

    override fun updateData(data: ParticipantInfo?) {
        participant = data
        component.participant.value = data
        update()
    }

    override fun destroy() {
        resources.dispose()
        (component.parent as? ViewGroup)?.removeView(component)
    }

    override fun getAnimData(): RalderelAnimationData {
        val location = IntArray(2)
        component.getLocationOnScreen(location)
        return RalderelAnimationData(component.width, component.height, location[0], location[1], 0)
    }

    override fun setActiveConversationIndicatorIcon(baseIcon: RalderelImageResourceWrapper) {
        component.icon.value = baseIcon
    }

    override fun isVisible(): Boolean = component.parent != null

    private fun update() {
        val activity: Activity? = ApplicationProviderUtil.getApplicationStateProvider().getActiveActivityValue()
        val show = enableAvatar.value == true && participant != null && activity != null
        val parent = component.parent as? ViewGroup
        val target = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (!show || parent != target) {
            parent?.removeView(component)
        }
        if (show && component.parent == null && target != null) {
            target.addView(component, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        }
    }
}
