package com.vellaren.wouldyourather.ui.activities

import app.core.AppInfo
import services.MBApp
import app.core.PurchaseManager
import app.navigation.BaseActivity
import app.navigation.LayoutAnimListener
import app.navigation.PromoAnimRunnable
import app.navigation.PromotionClickListener
import databinding.PromotionBinding
import callbacks.BackPressHandler
import compat.IntentExtras
import content.ContextCompatDrawable
import util.addBackCallback
import util.getDrawableCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.vellaren.wouldyourather.R
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

class AppPromotionActivity : BaseActivity() {

    companion object {
        const val INITIAL_COUNT = 0
    }

    var dismissed = false

    lateinit var binding: PromotionBinding
    /**
     * Kept when the intent carries no app extra.
     */
    var promotedApp: MBApp = MBApp.NeverHaveIEver
    val scaleFactor = 1.1f


    fun dismiss() {
        // Repeated close taps log the event and start the animation only once.
        if (dismissed) return
        dismissed = true
        // Log close with app
        PurchaseManager.firebaseAnalytics.logEvent("app_promo_close", Bundle().apply {
            // Uses the same "app" key as app_promo_show, so close and show events can be paired
            // per app.
            putString("app", AppInfo.getAppName(promotedApp))
        })
        // Scales the card up to 1.1 over 100 ms, and PromoAnimRunnable runs when that ends.
        binding.card.animate()
            .scaleX(scaleFactor)
            .scaleY(scaleFactor)
            .setDuration(100)
            .withEndAction(PromoAnimRunnable(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout through its view binding
        binding = PromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent?.let {
            // On API 33 and above the extra is read through IntentExtras, and a null result keeps
            // the default app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val app = IntentExtras.getPromotionApp(it) as MBApp?
                if (app != null) promotedApp = app
            } else // before API 33
                promotedApp = it.getSerializableExtra("promotion_app") as MBApp
        }

        // Handle hardware back
        onBackPressedDispatcher.addBackCallback(BackPressHandler(this, 1))

        // On small landscape screens move the guidelines closer to the top and bottom edges
        if (resources.getBoolean(R.bool.promoIsSmallLandscape)) {
            binding.topGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Guideline 6% from the top; the bottom one mirrors it at 1 - 0.06 = 0.94.
                guidePercent = 0.06f
            }
            binding.bottomGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guidePercent = 1f - 0.06f
            }
        }

        // Animate dialog/views
        val content = findViewById<View>(android.R.id.content)
        // Runs on a global layout pass, once view sizes are known.
        content.viewTreeObserver.addOnGlobalLayoutListener(LayoutAnimListener(content, this, 0));

        // Attach view listeners
        binding.closeText.setOnClickListener(PromotionClickListener(this, 0));
        binding.ctaButton.setOnClickListener(PromotionClickListener(this, 1));

        // Informative text
        val maintext = when (promotedApp) {
            // There is no else branch, so each new MBApp value must be added to this when and the
            // ones below.
            MBApp.NeverHaveIEver -> getString(R.string.promo_text_nhie)
            MBApp.WouldYouRather -> getString(R.string.promo_text_wyr)
            MBApp.TruthOrDare -> getString(R.string.promo_text_tod)
            MBApp.CharadesVerbal-> getString(R.string.promo_text_charades)
            MBApp.NounSplat -> getString(R.string.promo_text_nounsplat)
        }
        val linktext = when (promotedApp) {
            MBApp.NeverHaveIEver -> getString(R.string.promo_link_nhie)
            MBApp.WouldYouRather -> getString(R.string.promo_link_wyr)
            MBApp.TruthOrDare -> getString(R.string.promo_link_tod)
            MBApp.CharadesVerbal -> getString(R.string.promo_link_charades)
            MBApp.NounSplat -> getString(R.string.promo_link_nounsplat)
        }

        val linkcolor = when (promotedApp) {
            MBApp.NeverHaveIEver -> Color.rgb(16, 185, 129)
            MBApp.WouldYouRather -> Color.rgb(255, 176, 0)
            MBApp.TruthOrDare -> Color.rgb(41, 198, 164)
            MBApp.CharadesVerbal -> Color.rgb(59, 50, 118)
            MBApp.NounSplat -> Color.rgb(255, 20, 101)
        }

        val spannable = SpannableString(maintext)
        // Colours only the first occurrence of the link text. Gets -1 when the string does not
        // contain it, leaving the text plain.
        val strIndex = spannable.indexOf(linktext)
        if (strIndex != -1) {
            // The span end is exclusive: index 10 with a 5-character link colours characters 10 to
            // 14.
            spannable.setSpan(
                ForegroundColorSpan(linkcolor),
                strIndex,
                strIndex + linktext.length,
                0
            );
        }
        binding.descriptionText.text = spannable

        var apptitle = when (promotedApp) {
            MBApp.NeverHaveIEver -> getString(R.string.promo_title_nhie)
            MBApp.WouldYouRather -> getString(R.string.promo_title_wyr)
            MBApp.TruthOrDare -> getString(R.string.promo_title_tod)
            MBApp.CharadesVerbal -> getString(R.string.promo_title_charades)
            MBApp.NounSplat -> getString(R.string.promo_title_nounsplat)
        }
        binding.titleText.text = apptitle
        var appicon = when (promotedApp) {
            // NounSplat falls to else, so null is passed and the icon view shows no drawable.
            MBApp.NeverHaveIEver -> getDrawableCompat(R.drawable.ic_nhie)
            MBApp.WouldYouRather -> ContextCompatDrawable.getDrawable(
                this@AppPromotionActivity,
                R.drawable.ic_wyr
            )
            MBApp.TruthOrDare -> getDrawableCompat(R.drawable.ic_tod)
            MBApp.CharadesVerbal -> getDrawableCompat(R.drawable.ic_charades)
            else -> null
        }
        binding.appIcon.setImageDrawable(appicon)

        // Log view with app
        PurchaseManager.firebaseAnalytics.logEvent("app_promo_show", Bundle().apply {
            putString("app", AppInfo.getAppName(promotedApp))
        })
    }

    override fun onResume() {
        // Logged on every resume, while app_promo_show is logged once per onCreate.
        super.onResume()

        // Log view screen
        PurchaseManager.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_promo")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "AppPromotionActivity")
        })
    }
}
