/*
 * A text view that decides during inflation whether to switch to the older Poppins family. It
 * chooses from an XML strategy attribute and the reskin flags. Both the old and the new font paths
 * map a weight to a font resource and apply it through updateFont. After inflation, callers can
 * check again with updateToOldFontIfNeeded or set an exact weight with updateFontWeight.
 */
package com.dorvotia.common.component_app_text_view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.screens.Screen
import com.google.android.material.textview.MaterialTextView

class AppTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AppTextView, 0, 0).apply {
            // The attribute is compared with Strategy ordinals, so the XML values must follow the
            // enum order; reordering the enum changes the meaning. The FORCE_NEW default leaves
            // the XML typeface untouched.
            val index = getInt(0, Strategy.FORCE_NEW.ordinal)

            var shouldUpdateToOldFont = false

            // FORCE_OLD always switches. PICKS, FRESH_FACES, VISITORS and SETTINGS switch only
            // when their screen (DPS, FRESH_FACES, VISITORS, ACCOUNT_PROFILE) is not reskinned.
            // Any other value changes nothing.
            if (index == Strategy.FORCE_OLD.ordinal) {
                shouldUpdateToOldFont = true
            } else if (index == Strategy.PICKS.ordinal
                && !FlagrConfig.shouldReskin(Screen.DPS)
            ) {
                shouldUpdateToOldFont = true
            } else if (index == Strategy.FRESH_FACES.ordinal
                && !FlagrConfig.shouldReskin(Screen.FRESH_FACES)
            ) {
                shouldUpdateToOldFont = true
            } else if (index == Strategy.VISITORS.ordinal
                && !FlagrConfig.shouldReskin(Screen.VISITORS)
            ) {
                shouldUpdateToOldFont = true
            } else if (index == Strategy.SETTINGS.ordinal
                && !FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)
            ) {
                shouldUpdateToOldFont = true
            }

            if (shouldUpdateToOldFont) {
                updateToOldFont()
            }

            recycle()
        }
    }

    enum class Strategy {
        FORCE_NEW,
        FORCE_OLD,
        PICKS,
        FRESH_FACES,
        VISITORS,
        SETTINGS,
    }

    enum class FontWeight {
        REGULAR,
        MEDIUM,
        SEMIBOLD,
        BOLD;
    }

    /**
     * This only moves to the old font and never back, so a reskinned screen keeps its current
     * typeface.
     */
    fun updateToOldFontIfNeeded(screen: Screen?) {
        if (!FlagrConfig.shouldReskin(screen)) {
            updateToOldFont()
        }
    }

    // Methods
    private fun updateToOldFont(
        fontWeight: Int? = typeface?.weight
    ) {
        // By default the weight comes from the current typeface. For example, 500 gives
        // poppins_medium, while 400, null or an unlisted value such as 800 all give
        // poppins_regular.
        val fontResource = when (fontWeight) {
            600 -> R.font.poppins_semi_bold
            700 -> R.font.poppins_bold
            500 -> R.font.poppins_medium
            else -> R.font.poppins_regular
        }

        // If the font cannot be loaded, the typeface is left unchanged.
        ResourcesCompat.getFont(context, fontResource)?.let { font ->
            updateFont(font)
        }
    }

    private fun updateToNewFont(
        fontWeight: Int? = typeface?.weight
    ) {
        val fontResource = when (fontWeight) {
            600 -> R.font.geist_semi_bold
            700 -> R.font.geist_bold
            500 -> R.font.geist_medium
            else -> R.font.geist_regular
        }

        ResourcesCompat.getFont(context, fontResource)?.let { font ->
            updateFont(font)
        }
    }

    private fun updateFont(font: Typeface) {
        // Update
        typeface = font
        // Font padding is turned off on every swap, whichever family is applied.
        includeFontPadding = false
    }

    fun updateFontWeight(screen: Screen?, fontWeight: FontWeight) {
        // For example, SEMIBOLD becomes 600, which gives geist_semi_bold when reskinned and
        // poppins_semi_bold when not.
        val weight = when (fontWeight) {
            FontWeight.BOLD -> 700
            FontWeight.MEDIUM -> 500
            FontWeight.SEMIBOLD -> 600
            FontWeight.REGULAR -> 400
        }

        // A null screen is passed to shouldReskin unchanged.
        if (screen.reskin) {
            updateToNewFont(weight)
        } else {
            updateToOldFont(weight)
        }
    }

    // Helpers
    private val Screen?.reskin get() = FlagrConfig.shouldReskin(this)

}
