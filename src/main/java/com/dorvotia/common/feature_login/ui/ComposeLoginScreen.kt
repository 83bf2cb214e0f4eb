/*
 * Lays out a Compose login screen: inside the app theme, a full-size ConstraintLayout places a
 * large subtitle just below a guideline at 38% of the height and a terms-of-use label pinned to
 * the bottom edge. Sibling composables supply a full-size background image, a gradient mask that
 * fades into a fixed background color, and the terms label itself, whose annotated text comes from
 * a shared helper given the current Context.
 */
package com.dorvotia.common.feature_login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.dorvotia.common.R
import com.dorvotia.common.compose.ComposeAppTheme
import com.dorvotia.common.compose.createTermsOfUseAndPrivacyPolicyAnnotatedString

@Composable
fun ComposeLoginScreen() {
    ComposeAppTheme {

        // clipToBounds keeps children from drawing outside the layout, and navigationBarsPadding
        // insets the content so the bottom-pinned label sits above the system navigation bar.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .navigationBarsPadding(),
        ) {

            val (backgroundColorView, blurryMaskView, subtitleLabel, termsOfUseLabel) = createRefs()
            // Horizontal guideline at 38% of the layout height; the subtitle starts below it.
            val titleBottomGuideline = createGuidelineFromTop(0.38f)
            // Shared by the subtitle and the terms label so their text edges line up.
            val horizontalMargin = 20.dp

            Text(
                text = "The dating app for your fun & future.",
                style = MaterialTheme.typography.displayLarge,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalMargin)
                    .constrainAs(subtitleLabel) {
                        // Only the top is linked, so the subtitle spans the full width and wraps
                        // downward from the guideline.
                        top.linkTo(titleBottomGuideline)
                    },
            )

            ComposeLoginScreenTermsOfUseLabel(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalMargin)
                    .padding(bottom = 24.dp)
                    .constrainAs(termsOfUseLabel) {
                        // Only the bottom is linked, so a taller label grows upward from the
                        // parent's bottom, keeping the 24 dp gap above it.
                        bottom.linkTo(parent.bottom)
                    },
            )
        }

    }
}

@Composable
fun ComposeLoginScreenBackgroundImage() {
    // The default Fit scaling keeps the drawable's aspect ratio within the full-size bounds.
    Image(
        painter = painterResource(R.drawable.bg_splash),
        contentDescription = "Login Screen Background Geometry Image",
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
fun ComposeLoginScreenMultiplePortraitsImage(modifier: Modifier) {

}

private val loginScreenMainBgColor = Color(0xFF040F32)
/**
 * Listing the color twice makes the transparent-to-solid blend fill only the top half of the box,
 * because verticalGradient spaces the three colors evenly.
 */
@Composable
fun ComposeLoginScreenBlurryMask(modifier: Modifier) {
    // Fades from transparent at the top into the main background color.
    Box(
        modifier = modifier
            .background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        loginScreenMainBgColor,
                        loginScreenMainBgColor,
                    )
                )
            )
    )
}

@Composable
fun ComposeLoginScreenTermsOfUseLabel(modifier: Modifier) {
    // The current Context is read during composition so the helper can resolve resources, and the
    // caller's modifier sets all placement.
    Text(
        text = createTermsOfUseAndPrivacyPolicyAnnotatedString(
            context = LocalContext.current,
        ),
        style = MaterialTheme.typography.labelSmall,
        modifier = modifier,
    )
}
