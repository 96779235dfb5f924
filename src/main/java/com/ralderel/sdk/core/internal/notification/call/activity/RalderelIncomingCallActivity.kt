/*
 * Shows a full-screen incoming-call screen built with Jetpack Compose: a pulsing avatar, the
 * caller's name and body text, and answer and decline buttons. onCreate turns the screen on and
 * lifts the keyguard, parses the call data from a JSON intent extra with Gson, loads the UI
 * configuration, and only then sets the content. Either button hands the call data to the shared
 * accept or decline helpers, emits the callId on IncomingCallService.stopServiceObserver, and puts
 * the screen and keyguard back before finishing. The activity subscribes to that same stream, so
 * any emission from anywhere also closes it. Button, avatar and font sizes follow the window's
 * height class.
 */
package com.ralderel.sdk.core.internal.notification.call.activity

import android.annotation.SuppressLint
import androidx.compose.ui.unit.times
import com.ralderel.sdk.core.internal.utils.ColorUtil.color
import android.os.Bundle
import android.os.Handler
import android.webkit.URLUtil
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import com.google.gson.Gson
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.model.RalderelIncomingCallUiConfigurationStub
import com.ralderel.sdk.core.internal.notification.call.CallNotificationHelper
import com.ralderel.sdk.core.internal.notification.call.ECallType
import com.ralderel.sdk.core.internal.notification.call.IncomingCallDataModel
import com.ralderel.sdk.core.internal.notification.call.IncomingCallService
import com.ralderel.sdk.core.internal.notification.call.handleCallAccept
import com.ralderel.sdk.core.internal.notification.call.handleCallDecline
import com.ralderel.sdk.core.internal.notification.call.startMainActivity
import com.ralderel.sdk.core.internal.notification.call.activity.ui.theme.MobilesdkandroidTheme
import com.ralderel.sdk.core.internal.ui.utils.WindowSize
import com.ralderel.sdk.core.internal.ui.utils.WindowType
import com.ralderel.sdk.core.internal.ui.utils.rememberWindowSize
import com.ralderel.sdk.core.internal.utils.ColorUtil
import com.ralderel.sdk.core.internal.utils.Logger
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage
import com.ralderel.sdk.module.firebase_notification.internal.util.turnScreenOffAndKeyguardOn
import com.ralderel.sdk.module.firebase_notification.internal.util.turnScreenOnAndKeyguardOff
import strings.NativeReporter
import unnamed.TextType
import unnamed.DynamicTextSize

/**
 * Turns off the lint warning for ignored return values; the result of subscribe in onCreate is not
 * kept.
 */
@SuppressLint("CheckResult")
internal class RalderelIncomingCallActivity : ComponentActivity() {
    /**
     * Filled in onCreate from the JSON extra; accept, reject and the composables all read it.
     */
    private lateinit var incomingCallData: IncomingCallDataModel
    /**
     * Starts as the builder's defaults and is replaced in onCreate by CallNotificationHelper's
     * stored configuration; CallScreen reads it for the button content descriptions.
     */
    private var callUiConfiguration: RalderelIncomingCallUiConfigurationStub = RalderelIncomingCallUiConfigurationStub.Builder().build()
    private val gson = Gson()

    /**
     * IDE-only preview that renders CallScreen with default configuration and fixed sample call
     * data, with no intent or service involved.
     */
    @Preview
    @Composable
    private fun CallScreenPreview()   {
        val configurationStub = RalderelIncomingCallUiConfigurationStub.Builder().build()
        // The decline URL, decline data and auth token are null because the preview never runs the
        // decline path.
        val callDataModel = IncomingCallDataModel(
            callId = NativeReporter.decode(51332),
            avatarBackgroundColor = NativeReporter.decode(51333),
            avatarUrl = NativeReporter.decode(51334),
            callType = NativeReporter.decode(51335),
            conversationId = NativeReporter.decode(51336),
            title = NativeReporter.decode(51337),
            declineUrl = null,
            declineData = null,
            authToken = null,
            callerName = NativeReporter.decode(51338),
            initials = NativeReporter.decode(51330),
            body = NativeReporter.decode(51331)
        )
            CallScreen(configurationStub, callDataModel)
    }

    /**
     * Lays out the screen as a 70/30 vertical split: the avatar area with the caller text on top,
     * and the two round call buttons spread evenly below. Colours come from the colorScheme
     * parameter, but the icon content descriptions come from the callUiConfiguration field.
     */
    @Composable
    private fun CallScreen(
        colorScheme : RalderelIncomingCallUiConfigurationStub ,
        incomingCallData: IncomingCallDataModel
    )   {
        // Only the height class is used, so a wide but short window gets the Compact sizes.
        val windowSize = rememberWindowSize()
        // The buttons are square and clipped to a circle, so this is their diameter: 30, 70 or 110
        // dp.
        val buttonSize = when(windowSize.height){
            WindowType.Compact -> 30.dp
            WindowType.Medium -> 70.dp
            WindowType.Expanded -> 110.dp
        }
        // Matches AvatarBox's outer size for each height class, so the pulsing circle sits exactly
        // behind the avatar.
        val pulsatingSize = when(windowSize.height){
            WindowType.Compact -> 60.dp
            WindowType.Medium -> 200.dp
            WindowType.Expanded -> 220.dp
        }
        Column(
            modifier = Modifier.fillMaxSize()
                .background(color = colorScheme.background.color())
        ) {
            Box(
                modifier = Modifier
                    .weight(0.7f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A translucent black disc that Pulsating keeps scaling between full size and 80
                // %, drawn first so the avatar covers its centre.
                Pulsating {
                    Surface(
                        modifier = Modifier.size(pulsatingSize),
                        color = Color.Black.copy(alpha = 0.1f),
                        shape = CircleShape,
                    ) {
                    }
                }
                // Drawn after the pulsing disc in the same centred Box, so it appears on top of
                // it.
                AvatarBox(windowSize, incomingCallData = incomingCallData, colorScheme)

                // Twice the avatar size and centred with content pushed to the bottom, so the text
                // lands below the avatar: at Medium the column is 400 dp against a 200 dp avatar,
                // putting its bottom edge 100 dp under the avatar's.
                Column(
                    modifier = Modifier
                        .size(2 * pulsatingSize)
                        .fillMaxWidth()
                        .align(alignment = Alignment.Center),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    DynamicTextSize(text = incomingCallData.callerName, color = colorScheme.textColor.color() , type = TextType.Title)
                    DynamicTextSize(text = incomingCallData.body,  color = colorScheme.textColor.color(), type = TextType.Body)
                }
            }

            Row(
                modifier =Modifier
                    .weight(0.3f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                 // Answer button; tapping it runs accept(), which also finishes the activity.
                 Button(
                     modifier = Modifier.size(buttonSize),
                     elevation = ButtonDefaults.elevation(
                         defaultElevation = 6.dp,
                         pressedElevation = 3.dp,
                         disabledElevation = 0.dp
                     ),
                     shape = CircleShape,
                     border = BorderStroke(width = 1.dp, colorScheme.answerCallButtonBorderColor.color()),
                     colors = ButtonDefaults.buttonColors(
                         backgroundColor = colorScheme.answerCallButtonColor.color(),
                     ),
                     onClick = { accept() }
                 ){
                     Icon(
                         painter = painterResource(id = R.drawable.ic_call_start),
                         contentDescription = callUiConfiguration.answerText,
                         tint = colorScheme.answerCallIconColor.color(),
                     )
                 }

                // Decline button; tapping it runs reject().
                Button(
                    modifier = Modifier.size(buttonSize),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 6.dp,
                        pressedElevation = 3.dp,
                        disabledElevation = 0.dp
                    ),
                    shape = CircleShape,
                    border = BorderStroke(width = 1.dp, colorScheme.rejectCallBorderColor.color()),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorScheme.rejectCallColor.color(),
                    ),
                    onClick = { reject() }
                ){
                    Icon(
                        painter = painterResource(id = R.drawable.ic_call_end),
                        contentDescription = callUiConfiguration.rejectText,
                        tint = colorScheme.rejectCallIconColor.color(),
                    )
                }
            }
        }
    }

    /**
     * Scales its content from 1 down to pulseFraction and back forever. Each half lasts 700 ms
     * with Reverse, so with the default 0.8 a full in-and-out cycle takes 1400 ms.
     */
    @Composable
    fun Pulsating(pulseFraction : Float = 0.8f, content: @Composable () -> Unit) {
        val infiniteTransition = rememberInfiniteTransition()

        val scale by infiniteTransition.animateFloat(

            initialValue = 1f,
            targetValue = pulseFraction,
            animationSpec = infiniteRepeatable(
                animation = tween(700),
                repeatMode = RepeatMode.Reverse,
            ),
        )
        Box(modifier = Modifier.scale(scale)){
            content()
        }
    }


    /**
     * Accepts the call through the shared helper, opens the main activity, and tells every
     * stopServiceObserver subscriber that this callId has ended. The screen-off and finish are
     * posted 300 ms later, which leaves time for the main activity to start.
     */
    private fun accept() {
        // callType must exactly match an ECallType constant name, or valueOf throws
        // IllegalArgumentException before anything else here runs.
        handleCallAccept(incomingCallData.conversationId, ECallType.valueOf(incomingCallData.callType))
        startMainActivity()
        // This activity's own subscriber from onCreate also gets this value, since it reacts to
        // any emission whatever the callId.
        IncomingCallService.stopServiceObserver.onNext(incomingCallData.callId)
        Handler().postDelayed({
            turnScreenOffAndKeyguardOn(this)
            finish()
        }, 300)
    }



    /**
     * Reads the stored incoming base URL from a named preferences file and falls back to a
     * built-in default when nothing is stored. AvatarBox uses it to make relative avatar paths
     * absolute.
     */
    private fun getBaseUrl(): String {
        return SharedPreferencesStorage(this, name = NativeReporter.decode(51341)).get(SharedPreferencesStorage.KEY_INCOMING_BASE_URL) ?: NativeReporter.decode(51342)
    }

    /**
     * Declines with no delay: the whole data model goes to handleCallDecline, then the stop event
     * is emitted and the screen state is restored before the task closes.
     */
    private fun reject() {
        handleCallDecline(incomingCallData, this)
        IncomingCallService.stopServiceObserver.onNext(incomingCallData.callId)
        turnScreenOffAndKeyguardOn(this)
        // Unlike finish(), this also drops the task from the recents list.
        finishAndRemoveTask()
    }

    /**
     * Draws the avatar as two stacked layers inside one square: a padded circle with either the
     * photo or the initials, and a call-type badge in the bottom-right corner above it.
     */
    @Composable
    fun AvatarBox(
        windowSize: WindowSize,
        incomingCallData: IncomingCallDataModel,
        callUiColorConfiguration: RalderelIncomingCallUiConfigurationStub
    ) {
        // Same diameters as the pulsing disc in CallScreen (60, 200 or 220 dp).
        val size = when(windowSize.height){
            WindowType.Compact -> 60.dp
            WindowType.Medium -> 200.dp
            WindowType.Expanded -> 220.dp
        }

        // Insets the visible circle inside the outer square, so the circle is size minus twice
        // this: 40 dp Compact, 124 dp Medium, 80 dp Expanded.
        val padding = when(windowSize.height){
            WindowType.Compact -> 10.dp
            WindowType.Medium -> 38.dp
            WindowType.Expanded -> 70.dp
        }

        // Font size for the initials, so they scale with the circle.
        val fontSize = when(windowSize.height){
            WindowType.Compact -> 16.sp
            WindowType.Medium -> 60.sp
            WindowType.Expanded -> 100.sp
        }
        val curveFamily = FontFamily(Font(R.font.rubik_medium))
        val initialsTextStyle = TextStyle(
            fontFamily = curveFamily,
            fontWeight = FontWeight.Medium,
            fontSize = fontSize
        )
        // Diameter of the call-type badge.
        val badgeSize = when(windowSize.height){
            WindowType.Compact -> 15.dp
            WindowType.Medium -> 30.dp
            WindowType.Expanded -> 50.dp
        }
        var borderColor:Color
        var circleColor:Color
        // The border and the fill both use the caller's avatarBackgroundColor. If parseColor
        // rejects the string, both fall back to the configured circleBorder and circleColor.
        try {
            borderColor = Color(android.graphics.Color.parseColor(incomingCallData.avatarBackgroundColor))
            circleColor = Color(android.graphics.Color.parseColor(incomingCallData.avatarBackgroundColor))
        }catch (e: IllegalArgumentException) {
            borderColor = callUiColorConfiguration.circleBorder.color()
            circleColor = callUiColorConfiguration.circleColor.color()
        }
        Box(
            Modifier.size(size)
        ) {
            // The photo is shown whenever avatarUrl differs from this decoded constant; otherwise
            // the initials are drawn.
            val showPhoto = incomingCallData.avatarUrl != NativeReporter.decode(51350)

            // zIndex 2 keeps this layer under the badge layer. When a photo is shown the border is
            // transparent, so only the fill shows around it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .border(
                        width = 1.dp,
                        color = if (showPhoto) Color.Transparent else borderColor,
                        shape = CircleShape
                    )
                    .background(circleColor, CircleShape)
                    .zIndex(2f)
            ) {
                if (showPhoto) {
                    // An absolute URL is used as it is; anything else is treated as a path and put
                    // after getBaseUrl().
                    val photoUrl = if (URLUtil.isValidUrl(incomingCallData.avatarUrl)) {
                        incomingCallData.avatarUrl
                    } else {
                        getBaseUrl() + incomingCallData.avatarUrl
                    }
                    // Coil loads the image off the main thread and keeps the painter across
                    // recompositions while photoUrl stays the same.
                    val model = rememberAsyncImagePainter(photoUrl)
                    Image(
                        painter = model,
                        modifier = Modifier
                            .background(color = Color.Transparent, shape = CircleShape)
                            .clip(CircleShape)
                            .fillMaxSize(),
                        contentDescription = NativeReporter.decode(51351)
                    )
                } else {
                    // Sets the rubik_medium family here and again through initialsTextStyle, with
                    // the size taken from the height-class fontSize.
                    Text(
                        text = incomingCallData.initials,
                        modifier = Modifier.align(Alignment.Center),
                        color = callUiColorConfiguration.textColor.color(),
                        fontFamily = FontFamily(Font(R.font.rubik_medium)),
                        textAlign = TextAlign.Center,
                        style = initialsTextStyle
                    )
                }
            }

            // A second layer with the same padding as the circle, so BottomEnd puts the badge on
            // the circle's lower-right edge; zIndex 3 draws it above the photo.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .zIndex(3f)
            ) {
                // VIDEO calls get the video icon; every other valid type gets the phone icon, and
                // an unknown type name throws in valueOf.
                val icon = if (ECallType.valueOf(incomingCallData.callType) == ECallType.VIDEO) {
                    painterResource(id = R.drawable.ic_video)
                } else {
                    painterResource(id = R.drawable.ic_call_start)
                }
                // Modifier order matters: background and border paint the full badgeSize circle,
                // and padding of a quarter leaves the icon half of it (15 dp inside a 30 dp badge
                // at Medium).
                Icon(
                    painter = icon,
                    modifier = Modifier
                        .background(color = callUiColorConfiguration.badgeColor.color(), shape = CircleShape)
                        .border(1.dp, color = callUiColorConfiguration.badgeBorderColor.color(), shape = CircleShape)
                        .size(badgeSize)
                        .padding(badgeSize / 4)
                        .align(Alignment.BottomEnd),
                    tint = callUiColorConfiguration.badgeIconColor.color(),
                    contentDescription = NativeReporter.decode(51356)
                )
            }
        }
    }

    /**
     * Sets up the lock-screen behaviour, loads the call data and configuration, listens for stop
     * events, then sets the Compose content that reads both fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done before the extras check so the screen wakes even when the intent carries no data.
        turnScreenOnAndKeyguardOff(this)
        val extras = intent.extras
        // With no extras the activity logs an error and calls finish(); finish() does not return
        // from onCreate, so the code below still runs.
        if (extras == null) {
            val tag = RalderelIncomingCallActivity::class.java.simpleName
            val message = NativeReporter.decode(51359)
            Logger.e(tag, message)
            finish()
        } else {
            // The extra holds the call data as a JSON string, which Gson maps onto
            // IncomingCallDataModel by field name.
            incomingCallData =
                gson.fromJson(
                    extras.getString(NativeReporter.decode(51360)),
                    IncomingCallDataModel::class.java,
                )
            callUiConfiguration = CallNotificationHelper.getCallUiConfigurationStub(this@RalderelIncomingCallActivity)
        }
        // Any value on the stream closes this screen, whether it comes from this activity's own
        // buttons or from elsewhere, such as the service when the call ends.
        IncomingCallService.stopServiceObserver.subscribe {
            turnScreenOffAndKeyguardOn(this@RalderelIncomingCallActivity)
            finishAndRemoveTask()
        }

        // Both the outer Surface and CallScreen's Column paint the configured background colour.
        setContent {
            MobilesdkandroidTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = callUiConfiguration.background.color()
                ) {
                    CallScreen(callUiConfiguration, incomingCallData)
                }
            }
        }
    }

    /**
     * The init block runs when the class is first loaded, so these lateinit values are assigned
     * before any other code of the class can read them.
     */
    companion object {
        lateinit var INCOMING_CALL_DATA: String
        lateinit var CONVERSATION_ID: String
        lateinit var NULL_VALUE: String

        init {
            // Assigns the values of the constants above.
            NativeReporter.initialize(RalderelIncomingCallActivity::class.java, 1123)
        }
    }
}
