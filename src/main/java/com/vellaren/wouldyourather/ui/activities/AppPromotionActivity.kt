/*
 * Shows a promotion card for the game named by a serializable GameType extra, with a description
 * whose link phrase is colored, plus a title and icon for that game. onCreate reads the extra,
 * moves the guidelines on small landscape screens, attaches listeners, fills the views and logs a
 * show event, while onResume logs a screen view. dismiss is guarded by the dismissed flag, and
 * closePromotion finishes with the exit animation it is given.
 */
package com.vellaren.wouldyourather.ui.activities

import app.core.AppInfo
import app.core.GameType
import app.core.PurchaseManager
import app.navigation.BaseActivity
import app.navigation.LayoutAnimListener
import app.navigation.PromoAnimRunnable
import app.navigation.PromotionClickListener
import app.databinding.PromotionBinding
import callbacks.BackPressHandler
import com.google.firebase.analytics.FirebaseAnalytics
import com.vellaren.wouldyourather.R
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams

class AppPromotionActivity : BaseActivity() {

    /**
     * Set by the first dismiss call so later calls return at once, which means the close event is
     * logged and the animation started only once per activity.
     */
    var dismissed = false

    lateinit var binding: PromotionBinding
    /**
     * Kept when the intent carries no promotion_app extra; every when in onCreate branches on this
     * value.
     */
    var promotedApp: GameType = GameType.NeverHaveIEver
    /**
     * dismiss grows the card by this factor, to 110% of its width and height, over 100 ms.
     */
    val scaleFactor = 1.1f
    /**
     * The size the card grows to on entry before it settles at its own size.
     */
    @JvmField val cardScale = scaleFactor


    fun dismiss() {
        if (dismissed) return
        dismissed = true
        // Log close with app
        PurchaseManager.firebaseAnalytics.logEvent("app_promo_close", Bundle().apply {
            putString("app", AppInfo.getAppName(promotedApp))
        })
        // withEndAction runs the runnable, built with this activity and the value 1, only after
        // the scale animation ends.
        binding.promoCard.animate()
            .scaleX(scaleFactor)
            .scaleY(scaleFactor)
            .setDuration(100)
            .withEndAction(PromoAnimRunnable(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout through its view binding
        binding = PromotionBinding.inflate(layoutInflater)
        // binding is lateinit, so it must be assigned here before any other method reads it, or
        // that read throws.
        setContentView(binding.container)

        // Before API 33 the untyped extra is cast to a nullable GameType, and the elvis keeps the
        // current value when the extra is absent.
        intent?.let {
            // On API 33 and above the extra is read in its typed form, and a null result keeps
            // the default app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val app = it.getSerializableExtra("promotion_app", GameType::class.java)
                if (app != null) promotedApp = app
            } else // before API 33
                promotedApp = it.getSerializableExtra("promotion_app") as GameType? ?: promotedApp
        }

        // Handle hardware back
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 1))

        // On small landscape screens move the guidelines closer to the top and bottom edges
        if (resources.getBoolean(R.bool.promoIsSmallLandscape)) {
            // guidePercent is a fraction of the parent, so the guidelines move to 0.06 and 1 -
            // 0.06 = 0.94, leaving 88% of the space between them.
            binding.topGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guidePercent = 0.06f
            }
            binding.bottomGuideline.updateLayoutParams<ConstraintLayout.LayoutParams> {
                guidePercent = 1f - 0.06f
            }
        }

        // Animate dialog/views
        val content = findViewById<View>(android.R.id.content)
        // A global layout listener is called after the view tree is laid out, which happens after
        // onCreate returns, so the views it sees are already filled in below.
        content.viewTreeObserver.addOnGlobalLayoutListener(LayoutAnimListener(content, this, 0));

        // Attach view listeners
        binding.closeText.setOnClickListener(PromotionClickListener(this, 0));
        // Both click listeners share one class and differ only in the second argument, 0 for the
        // close text and 1 for the button.
        binding.ctaButton.setOnClickListener(PromotionClickListener(this, 1));

        // Informative text
        val maintext = when (promotedApp) {
            // There is no else branch, so each new GameType value must be added to this when and the
            // ones below.
            GameType.NeverHaveIEver -> getString(R.string.promo_text_nhie)
            GameType.WouldYouRather -> getString(R.string.promo_text_wyr)
            GameType.MostLikely -> getString(R.string.promo_text_most_likely)
            GameType.Charades-> getString(R.string.promo_text_charades)
            GameType.BackToBack -> getString(R.string.promo_text_back_to_back)
        }
        // Each link string must appear word for word inside the matching promo text, or it is not
        // colored.
        val linktext = when (promotedApp) {
            GameType.NeverHaveIEver -> getString(R.string.promo_link_nhie)
            GameType.WouldYouRather -> getString(R.string.promo_link_wyr)
            GameType.MostLikely -> getString(R.string.promo_link_most_likely)
            GameType.Charades -> getString(R.string.promo_link_charades)
            GameType.BackToBack -> getString(R.string.promo_link_back_to_back)
        }

        val linkcolor = when (promotedApp) {
            GameType.NeverHaveIEver -> Color.rgb(16, 185, 129)
            GameType.WouldYouRather -> Color.rgb(255, 176, 0)
            GameType.MostLikely -> Color.rgb(41, 198, 164)
            GameType.Charades -> Color.rgb(59, 50, 118)
            GameType.BackToBack -> Color.rgb(255, 20, 101)
        }

        val spannable = SpannableString(maintext)
        // indexOf gives the first match or -1; for the text "Get X today" and the link "X", the
        // index is 4 and the span covers 4 up to 5, while a missing link leaves the text plain.
        val strIndex = spannable.indexOf(linktext)
        if (strIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(linkcolor),
                strIndex,
                strIndex + linktext.length,
                0
            );
        }
        binding.descriptionText.text = spannable

        var apptitle = when (promotedApp) {
            GameType.NeverHaveIEver -> getString(R.string.promo_title_nhie)
            GameType.WouldYouRather -> getString(R.string.promo_title_wyr)
            GameType.MostLikely -> getString(R.string.promo_title_most_likely)
            GameType.Charades -> getString(R.string.promo_title_charades)
            GameType.BackToBack -> getString(R.string.promo_title_back_to_back)
        }
        binding.title.text = apptitle
        // getDrawable can return null, and setImageDrawable with null leaves the icon empty.
        var appicon = when (promotedApp) {
            GameType.NeverHaveIEver -> ContextCompat.getDrawable(this, R.drawable.ic_nhie)
            GameType.WouldYouRather -> ContextCompat.getDrawable(
                this@AppPromotionActivity,
                R.drawable.ic_wyr
            )
            GameType.MostLikely -> ContextCompat.getDrawable(this, R.drawable.ic_most_likely)
            GameType.Charades -> ContextCompat.getDrawable(this, R.drawable.ic_charades)
            GameType.BackToBack -> ContextCompat.getDrawable(this, R.drawable.ic_back_to_back)
        }
        binding.appIcon.setImageDrawable(appicon)

        // Log view with app
        PurchaseManager.firebaseAnalytics.logEvent("app_promo_show", Bundle().apply {
            // This runs on every onCreate, so an activity the system recreates logs another show
            // event.
            putString("app", AppInfo.getAppName(promotedApp))
        })
    }

    /**
     * Ends the screen once its exit animation has played, with the given closing animation.
     */
    fun closePromotion(exitAnimation: Int) {
        // overridePendingTransition is called right after finish so the given exit animation
        // applies to this activity, and 0 means no enter animation for the activity shown next.
        finish()
        overridePendingTransition(0, exitAnimation)
    }

    override fun onResume() {
        // Unlike app_promo_show, the screen view is logged on every resume.
        super.onResume()

        // Log view screen
        PurchaseManager.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "app_promo")
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, "AppPromotionActivity")
        })
    }
}
