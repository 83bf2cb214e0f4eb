/*
 * Shows a translucent full-screen dialog that reveals VIP benefits in stages, then posts a local
 * notification and closes when the user taps the start button. onViewCreated first hides every
 * element and then starts one chain of animation callbacks. The title views fade in one after
 * another, then the stars and the benefit rows animate at the same time, and the end of the last
 * benefit row fades in and enables the button. All steps share the binding set in onCreateView.
 * The subscribeVipFrom argument set by show is read again on destroy, where it is posted as a bus
 * event.
 */
package com.dorvotia.common.feature_vip_benefits

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.databinding.FragmentVipBenefitsBinding
import com.dorvotia.common.databinding.VhVipBenefitsBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.VipBenefitScreenDestroyedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.fragment.show as showSafeTransactionDialog
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VipBenefitsFragment : Hilt_VipBenefitsFragment(R.style.DialogFragmentStyle_Translucent) {
    /**
     * Assigned in onCreateView; every init and animation helper reads it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentVipBenefitsBinding
    /**
     * Scoped to the host activity, which supplies the rating data source and the survey helper
     * used on click and on destroy.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Read from the arguments on every access and null when the fragment was built without the
     * key; BundleCompat covers the API-level differences of getSerializable.
     */
    private val subscribeVipFrom: SubscribeVipFrom?
        get() {
            return arguments?.let {
                BundleCompat.getSerializable(it, "subscribeVipFrom", SubscribeVipFrom::class.java)
            }
        }


    companion object {
        /**
         * The same id is used to create the channel and to build the notification, so the two must
         * match.
         */
        private const val NOTIFY_CHANNEEL_ID = "vip_notify"

        /**
         * Sets the argument under the same key the subscribeVipFrom getter reads.
         */
        fun show(activity: Activity?, subscribeVipFrom: SubscribeVipFrom) {
            VipBenefitsFragment().apply {
                arguments = bundleOf("subscribeVipFrom" to subscribeVipFrom)
            }.showSafeTransactionDialog(activity)
        }

        /**
         * Returns the row's root, left GONE so it takes no space until animateBenefitItem makes it
         * visible.
         */
        private fun setUpBenefitItem(
            binding: VhVipBenefitsBinding,
            @DrawableRes icon: Int,
            @StringRes title: Int,
            @StringRes subtitle: Int
        ) = binding.apply {
            imageViewIcon.setImageResource(icon)
            textViewTitle.setText(title)
            textViewSubtitle.setText(subtitle)
            root.visibility = View.GONE
        }.root

        /**
         * Animates alpha from its current value, which initTitleArea set to 0, up to 1 over 800
         * ms; the end callback is what chains the next step.
         */
        private fun animateTitleArea(view: View, animEndAction: () -> Unit) =
            view.animate()
                .alpha(1f)
                .setDuration(800)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animEndAction()
                    }
                })

        /**
         * Makes the view visible and attaches a view Animation that has no start time, so it plays
         * on the view's next draw after startOffset; the duration and interpolator set here
         * override whatever the XML defines.
         */
        private fun animateBenefitItem(
            binding: FragmentVipBenefitsBinding,
            view: View,
            startOffset: Long,
            animEndAction: (() -> Unit)? = null
        ) = view.apply {
            visibility = View.VISIBLE
            AnimationUtils.loadAnimation(
                binding.root.context, R.anim.slide_from_bottom
            ).apply {
                // Here this@apply is the inner Animation receiver, which keeps its startOffset
                // apart from the parameter of the same name.
                this@apply.startOffset = startOffset
                duration = 1200
                interpolator = OvershootInterpolator(1f)
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        animEndAction?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }.also {
                // Inside also, this@apply is the view, because also sits outside the inner apply.
                this@apply.animation = it
            }
        }

        /**
         * Same pattern as the title fade but over 1500 ms, with an optional end callback.
         */
        private fun animateStarFade(
            view: View,
            toAlpha: Float,
            animEndAction: (() -> Unit)? = null
        ) =
            view.animate()
                .alpha(toAlpha)
                .setDuration(1500)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        animEndAction?.invoke()
                    }
                })

        /**
         * With one value, the animator starts from the current alpha, so a star faded to 1 pulses
         * between 1 and 0.45 forever; the animator is not kept, so nothing here cancels it.
         */
        private fun startAlphaPulse(view: View) {
            val pvh = PropertyValuesHolder.ofFloat(View.ALPHA, 0.45f)
            ObjectAnimator.ofPropertyValuesHolder(view, pvh).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 1600
                start()
            }
        }

        /**
         * Each leg of the pulse takes 1400 ms: the scale grows from the current value toward 1.5,
         * then reverses back, repeating without end.
         */
        private fun startScalePulse(view: View) {
            val pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f)
            val pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f)
            ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 1400
                start()
            }
        }
    }

    /**
     * attachToRoot is false because the fragment attaches the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentVipBenefitsBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The channel is created before any notification can be built on it.
        createNotificationChannel()
        initTitleArea()
        initVipBenefitItems()
        initStars()
        initButtonStartNow()
        // The only call that starts the animation chain; every later step is started from an end
        // callback.
        doTitleAreaAnimation()
    }

    /**
     * This runs when the view is destroyed, except during a configuration change, so a recreated
     * view does not post the event or run the survey check again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (activity?.isChangingConfigurations == true) return

        // The event is posted only when the screen was opened with a subscribeVipFrom argument.
        subscribeVipFrom?.let {
            BusProvider
                .get()
                .post(VipBenefitScreenDestroyedBroadcastEvent(subscribeVipFrom = it))
        }

        // The safe cast passes null when the activity is gone or is not an AppCompatActivity.
        mainViewModel.coreExpSurveyHelper.checkWhenPaywallDismissed(activity as? AppCompatActivity)
    }

    /**
     * Alpha 0 hides these views but keeps their layout space, unlike the benefit rows, which are
     * GONE.
     */
    private fun initTitleArea() = binding.apply {
        imageViewCrown.alpha = 0f
        textViewLabelUnlocked.alpha = 0f
        textViewLabelPremium.alpha = 0f
    }

    private fun initStars() = binding.apply {
        imageDarkStar1.alpha = 0f
        imageDarkStar2.alpha = 0f
        imageDarkStar3.alpha = 0f
        imageDarkStar4.alpha = 0f
        imageLightStar1.alpha = 0f
        imageLightStar2.alpha = 0f
        imageLightStar3.alpha = 0f
    }

    /**
     * Five rows; doVipBenefitAnim must animate the same rows, since a row it skips stays GONE.
     */
    private fun initVipBenefitItems() = binding.apply {
        setUpBenefitItem(
            viewVipUnlimitedProfile,
            R.drawable.ic_unlimited,
            R.string.vip_benefit__unlimited_profiles__title,
            R.string.vip_benefit__unlimited_profiles__subtitle
        )

        setUpBenefitItem(
            viewVipSeeLike,
            R.drawable.ic_eye2,
            R.string.vip_benefit__see_who_like_you__title,
            R.string.vip_benefit__see_who_like_you__subtitle
        )

        setUpBenefitItem(
            viewVipFlirtMessages,
            R.drawable.ic_envelope,
            R.string.vip_benefit__flirt_messages__title,
            R.string.vip_benefit__flirt_messages__subtitle
        )

        setUpBenefitItem(
            viewVipDateAroundWorld,
            R.drawable.ic_plane,
            R.string.vip_benefit__date_around_the_world__title,
            R.string.vip_benefit__date_around_the_world__subtitle
        )

        setUpBenefitItem(
            viewVipReadReceipts,
            R.drawable.ic_read,
            R.string.vip_benefit__read_receipts__title,
            R.string.vip_benefit__read_receipts__subtitle
        )
    }

    /**
     * The button stays invisible and disabled until doStartButtonAnim finishes. On a click, the
     * rating prompt and the notification run before dismiss, while the fragment still has its
     * activity and context.
     */
    private fun initButtonStartNow() = binding.apply {
        buttonStartNow.alpha = 0f
        enableStartNowButton(false)
        buttonStartNow.setSafeOnClickListener {
            activity?.let {
                it.showRatingPrompt(
                    mainViewModel.ratingPromptDataSource,
                    RatingTriggerLocation.VIP_PURCHASED
                )
            }
            createNotification()
            dismiss()
        }
    }

    private fun enableStartNowButton(isEnable: Boolean) {
        binding.buttonStartNow.isEnabled = isEnable
    }

    /**
     * Each title fade lasts 800 ms, so stars and benefits start about 2400 ms after the view is
     * created.
     */
    private fun doTitleAreaAnimation() = binding.apply {
        animateTitleArea(imageViewCrown) {
            animateTitleArea(textViewLabelUnlocked) {
                animateTitleArea(textViewLabelPremium) {
                    doAppearStarsAnim()
                    doVipBenefitAnim()
                }
            }
        }
    }

    /**
     * With offsets of 0 to 2000 ms and 1200 ms per row, the last row ends about 3200 ms after this
     * call. Only that row has a callback, so the button fade starts then and the button is enabled
     * about 1000 ms later.
     */
    private fun doVipBenefitAnim() = binding.apply {
        animateBenefitItem(this, viewVipUnlimitedProfile.root, 0)
        animateBenefitItem(this, viewVipSeeLike.root, 500)
        animateBenefitItem(this, viewVipFlirtMessages.root, 1000)
        animateBenefitItem(this, viewVipDateAroundWorld.root, 1500)
        animateBenefitItem(this, viewVipReadReceipts.root, 2000) {
            doStartButtonAnim()
        }
    }

    /**
     * All seven fades last 1500 ms, so the callback on the last dark star starts the pulses for
     * every star once they are faded in. Light stars end at alpha 1 and dark stars at 0.45.
     */
    private fun doAppearStarsAnim() = binding.apply {
        animateStarFade(imageLightStar1, 1f)
        animateStarFade(imageLightStar2, 1f)
        animateStarFade(imageLightStar3, 1f)
        animateStarFade(imageDarkStar1, 0.45f)
        animateStarFade(imageDarkStar2, 0.45f)
        animateStarFade(imageDarkStar3, 0.45f)
        animateStarFade(imageDarkStar4, 0.45f) {
            doLightStarsAnim()
            doDarkStarsAnim()
        }
    }

    private fun doLightStarsAnim() = binding.apply {
        startAlphaPulse(imageLightStar1)
        startAlphaPulse(imageLightStar2)
        startAlphaPulse(imageLightStar3)
    }

    private fun doDarkStarsAnim() = binding.apply {
        startScalePulse(imageDarkStar1)
        startScalePulse(imageDarkStar2)
        startScalePulse(imageDarkStar3)
        startScalePulse(imageDarkStar4)
    }

    /**
     * Enabling happens in the end callback, so the button cannot be tapped while it is still
     * fading in.
     */
    private fun doStartButtonAnim() = binding.buttonStartNow.animate()
        .alpha(1f)
        .setDuration(1000)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                enableStartNowButton(true)
            }
        })


    /**
     * IMPORTANCE_HIGH is the channel's initial importance, since re-creating an existing channel
     * id does not change its importance.
     */
    private fun createNotificationChannel() {
        val notificationChannel =
            NotificationChannel(NOTIFY_CHANNEEL_ID, "Vip notify", IMPORTANCE_HIGH)
        val notificationManager = context
            ?.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Returns without posting when the fragment no longer has a context.
     */
    private fun createNotification() {
        val ctx: Context = context ?: return
        // The pending intent opens the app's launch activity, or an empty Intent when the package
        // has none. FLAG_IMMUTABLE is required for PendingIntents on API 31 and above.
        val pendingIntent = PendingIntent.getActivity(
            ctx,
            10001,
            ctx.packageManager.getLaunchIntentForPackage(ctx.packageName) ?: Intent(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(ctx, NOTIFY_CHANNEEL_ID)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        // Below API 31 the notification uses the custom RemoteViews layout; from API 31 it uses
        // the standard title, text and large icon.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val contentView = RemoteViews(ctx.packageName, R.layout.view_vip_notification_layout)
            builder.setCustomContentView(contentView)
        } else {
            builder.setContentTitle(getString(R.string.vip_benefit__local_pn__title))
                .setContentText(getString(R.string.vip_benefit__local_pn__message))
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources, R.drawable.ic_notificaiton_crown
                    )
                )
        }

        // Without the POST_NOTIFICATIONS grant, nothing is posted and no error is raised.
        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            with(NotificationManagerCompat.from(ctx)) {
                // Posting again with the same id 10001 replaces the earlier notification rather
                // than adding a second one.
                notify(10001, builder.build())
            }
        }
    }
}
