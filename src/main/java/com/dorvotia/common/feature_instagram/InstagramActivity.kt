/*
 * Hosts the Instagram flow on one screen. It inflates its view binding, makes back presses close
 * the screen and hands the requested action to the view model. Callers build the launch intent
 * with createIntent, which stores an Action under the "action" extra. getActionFromBundle reads
 * that extra back and falls back to CONNECT_IG when it is absent or of another type.
 */
package com.dorvotia.common.feature_instagram

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.databinding.ActivityInstagramBinding
import java.io.Serializable

class InstagramActivity : AppCompatActivity() {
    private val binding: ActivityInstagramBinding by lazy {
        ActivityInstagramBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<IgViewModel>()

    private fun getActionFromBundle(): Action {
        // API 33 and newer take the typed getter, while older versions use the untyped one, so the
        // when below still checks the type.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("action", Action::class.java)
        } else {
            intent.getSerializableExtra("action")
        }
        return when(serializable) {
            is Action -> serializable
            else -> Action.CONNECT_IG
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Registered with this activity as owner, so a back press just finishes the screen instead
        // of running the default handling.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        viewModel.initial(this, getActionFromBundle())
    }

    companion object {
        const val BUNDLE_KEY_SELECTED_PHOTO_URL = "BUNDLE_KEY_SELECTED_PHOTO_URL"
        fun createIntent(context: Context, action: Action):Intent {
            return Intent(context, InstagramActivity::class.java).apply {
                putExtra("action", action)
            }
        }
    }

    enum class Action {
        CONNECT_IG, PICK_PHOTO
    }
}
