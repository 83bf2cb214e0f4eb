/*
 * Inflates custom views under Robolectric with attribute sets built in code, and checks what each
 * view shows because of those attributes. Each view inflates its layout as its first child, which
 * the test binds with the matching view-binding class to reach the inner views. The context wraps
 * the application in AppTheme so that theme attributes used by those layouts resolve during
 * inflation.
 */
package com.dorvotia.common.views

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.R
import com.dorvotia.common.component_onboarding_hint.OnboardingHint
import com.dorvotia.common.databinding.ButtonGradientBinding
import com.dorvotia.common.databinding.ViewDownLoadingBinding
import com.dorvotia.common.databinding.ViewOnboardingHintBinding
import com.dorvotia.common.databinding.ViewSimpleLoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Custom views whose XML attributes decide what they show, inflated with those attributes. */
@RunWith(RobolectricTestRunner::class)
class AttrDrivenViewsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)

    @Test
    fun gradientButtonShowsItsTextStartIconAndDisabledState() {
        // No end icon is given here, so the end icon is expected to stay gone while the start icon
        // shows.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.buttonText, "Continue")
            .addAttribute(R.attr.buttonEnabled, "false")
            .addAttribute(R.attr.buttonIconStart, "@drawable/ic_eye")
            .build()

        val button = GradientButton(context, attrs)
        // Child 0 is the inflated layout root; binding it gives access to the text, card and icon
        // views.
        val binding = ButtonGradientBinding.bind(button.getChildAt(0))

        assertEquals("Continue", binding.text.text.toString())
        assertFalse(button.isEnabled)
        // The disabled state must reach both the button itself and its inner card.
        assertFalse(binding.card.isEnabled)
        assertEquals(View.VISIBLE, binding.startIcon.visibility)
        assertEquals(View.GONE, binding.endIcon.visibility)
    }

    @Test
    fun onboardingHintShowsItsTextAndFallsBackToTheEyeIcon() {
        // Only android:text is set, with no icon attribute.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Only you can see this")
            .build()

        val hint = OnboardingHint(context, attrs)
        val binding = ViewOnboardingHintBinding.bind(hint.getChildAt(0))

        assertEquals("Only you can see this", binding.hintText.text.toString())
        // Without an icon attribute the hint still shows a default drawable instead of an empty
        // icon.
        assertNotNull(binding.icon.drawable)
    }

    @Test
    fun loadingViewsShowTheirTextOnlyWhenTheAttributeGivesOne() {
        val withText = SimpleLoadingView(
            context, Robolectric.buildAttributeSet().addAttribute(R.attr.loadingText, "Loading…").build()
        )
        val label = ViewSimpleLoadingBinding.bind(withText.getChildAt(0)).loadingLabel
        assertEquals("Loading…", label.text.toString())
        // Given loadingText, the label shows that text and is visible.
        assertEquals(View.VISIBLE, label.visibility)

        // With an empty attribute set the label is hidden rather than shown blank.
        val withoutText = SimpleLoadingView(context, Robolectric.buildAttributeSet().build())
        assertEquals(View.GONE, ViewSimpleLoadingBinding.bind(withoutText.getChildAt(0)).loadingLabel.visibility)

        // DownLoadingView reads its text from loadingHint, not from loadingText.
        val down = DownLoadingView(
            context, Robolectric.buildAttributeSet().addAttribute(R.attr.loadingHint, "Finding people").build()
        )
        assertEquals("Finding people", ViewDownLoadingBinding.bind(down.getChildAt(0)).loadingHint.text.toString())
    }
}
