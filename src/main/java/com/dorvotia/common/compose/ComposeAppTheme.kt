package com.dorvotia.common.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

private val AppColorScheme = darkColorScheme(
    primary = Pink300,
    secondary = Blue100,
    background = Blue800,
    surface = Blue800,
)

/**
 * The app's Material 3 theme for Compose screens: its colours and its Typography.
 */
@Composable
fun ComposeAppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = AppColorScheme,
        typography = Typography,
        content = content
    )
}
