/*
 * Hosts a generative-AI chat screen: the activity reads a topic from its launch intent, builds a
 * GenAiChatBotViewModel around it and draws the conversation with Jetpack Compose. State flows
 * from the view model into the UI. messagesLiveData drives the loading and error wrapper,
 * messagesFlow supplies the message list, and several Boolean LiveData values (isLoadingChunks,
 * isChatBotReplying, replyingLiveData, isLoadingMessage, initialLoading) decide what the list
 * shows and whether input and the send/stop button are enabled. User actions go back through
 * askQuestion, pauseChunkLoading and startConversation. The conversation is started on every
 * resume and chunk loading is paused on every stop, while failures arrive through messageState and
 * are shown as dialogs.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.selvero.twain.MarkdownText
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.common.observeAsValue
import sk.tb.ib.tatraandroid.common.putAnimationExtra
import sk.tb.ib.tatraandroid.common.rememberMutableState
import sk.tb.ib.tatraandroid.common.showErrorAndRetry
import sk.tb.ib.tatraandroid.common.showInfoDialog
import sk.tb.ib.tatraandroid.common.thenIf
import sk.tb.ib.tatraandroid.injection.Singletons
import sk.tb.ib.tatraandroid.livedata.subscribe
import sk.tb.ib.tatraandroid.session.TBAnalyticsService
import sk.tb.ib.tatraandroid.tbds.common.LottieNetworkDataLoader
import sk.tb.ib.tatraandroid.tbds.common.backgroundWithBorder
import sk.tb.ib.tatraandroid.tbds.common.formattedTextToAnnotatedString
import sk.tb.ib.tatraandroid.tbds.composables.CopyTextPopUp
import sk.tb.ib.tatraandroid.tbds.composables.LottieAnimationWrapper
import sk.tb.ib.tatraandroid.tbds.composables.PrimaryTextSelectionColors
import sk.tb.ib.tatraandroid.tbds.composables.keyboardAsState
import sk.tb.ib.tatraandroid.tbds.theme.bodyMedium
import sk.tb.ib.tatraandroid.tbds.theme.resolveColor
import sk.tb.ib.tatraandroid.tbds.theme.headlineSmallMuted
import sk.tb.ib.tatraandroid.tbds.theme.labelLarge
import sk.tb.ib.tatraandroid.tbds.theme.labelSmall
import sk.tb.ib.tatraandroid.tbds.theme.primaryBackground
import sk.tb.ib.tatraandroid.tbds.theme.secondaryBackground
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.types.forms.FormattedText
import sk.tb.mobapp.types.forms.actions.Action
import sk.tb.ib.tatraandroid.common.defaultAnimation

class GenAiChatBotActivity : BaseActivity() {

    /**
     * Read lazily from the launch intent, on first use by the analytics call or by the view model
     * factory. The trailing !! means a missing extra, or one that is not a String, throws on that
     * first access rather than yielding null.
     */
    private val chatBotTopic by lazy {
        val key = strings.E.a(36)
        // From API 33 the typed getSerializableExtra overload is used. Older releases only have
        // the untyped call, so its result is cast with as? and becomes null when the type does not
        // match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(key, String::class.java)
        } else {
            intent.getSerializableExtra(key) as? String
        }!!
    }

    /**
     * The factory lambda receives Singletons and wires the chat service, a NetworkMonitor bound to
     * this activity, the app data store and the topic. Because chatBotTopic is read here, the
     * intent must carry the topic before the view model is first created.
     */
    private val viewModel by ViewModelDelegate(GenAiChatBotViewModel::class) { singletons: Singletons ->
        GenAiChatBotViewModel(
            singletons.services().getGenAiChatBotService(),
            NetworkMonitor(this),
            singletons.appDataStore(),
            chatBotTopic,
        )
    }

    /**
     * Draws a rounded notice row with a tinted icon and formatted text. When action is non-null,
     * thenIf adds a click handler that passes the action to performAction; otherwise the row is
     * not clickable at all.
     */
    @Composable
    fun Disclaimer(text: FormattedText, action: Action? = null) {
        Row(
            modifier = Modifier
                .thenIf(action != null) {
                    clickable {
                        action?.let { performAction(it) }
                    }
                }
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .background(
                    color = colorResource(id = R.color.chatbot_disclaimer_background),
                    shape = RoundedCornerShape(size = 8.dp),
                )
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.thunder),
                contentDescription = strings.E.a(40735),
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.chatbot_disclaimer_icon)),
            )
            Text(
                text = text.formattedTextToAnnotatedString(),
                modifier = Modifier.padding(start = 16.dp),
                style = headlineSmallMuted,
            )
        }
    }

    /**
     * Centred full-width body text with 16dp padding, used for the lost-session notice at the end
     * of the conversation.
     */
    @Composable
    fun InfoText(text: String) {
        Text(
            text = text,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = bodyMedium,
        )
    }

    /**
     * Shows the three-dot Lottie animation in a fixed 48x16dp box. The default padding is 20dp
     * horizontally and 12dp vertically; callers can pass other values, as Message does when the
     * dots sit under a bot bubble.
     */
    @Composable
    fun LoadingAnimation(
        values: PaddingValues = PaddingValues(
            horizontal = 20.dp,
            vertical = 12.dp,
        ),
    ) {
        LottieAnimationWrapper(
            modifier = Modifier
                .padding(values)
                .width(48.dp)
                .height(16.dp),
            resId = R.raw.lottie_dots,
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Message(message: GenAiChatBotMessage, isLast: Boolean, requester: BringIntoViewRequester? = null) {
        val isBot = message.isBotResponse
        // showCopyPopUp and messageText are per-bubble state that the long-press listener fills in
        // and CopyTextPopUp reads.
        val showCopyPopUp = rememberMutableState(false)
        val messageText = rememberMutableState(strings.E.a(40741))

        Row(
            modifier = Modifier
                .thenIf(requester != null) {
                    bringIntoViewRequester(requester!!)
                }
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = if (isBot) Arrangement.Start else Arrangement.End,
        ) {
            if (isBot) {
                Image(
                    painter = painterResource(id = R.drawable.icon_genai_logo_purple),
                    contentDescription = stringResource(id = R.string.generative_ai_title),
                    modifier = Modifier
                        .background(
                            color = resolveColor(secondaryBackground()),
                            shape = RoundedCornerShape(100.dp),
                        ),
                )
            }
            // Sizing the Box to the intrinsic maximum of its content makes it match the bubble, so
            // the pop-up column aligned to BottomCenter below sits at the bubble's bottom edge.
            Box(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .height(IntrinsicSize.Max),
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = if (isBot) 16.dp else 0.dp)
                        .backgroundWithBorder(
                            colorResource(
                                id = if (isBot) R.color.chatbot_bot_message_background else R.color.chatbot_user_message_background,
                            ),
                            colorResource(
                                id = if (isBot) R.color.chatbot_bot_message_border else R.color.chatbot_user_message_border,
                            ),
                            RoundedCornerShape(3.dp),
                        ),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The id is generated once per bubble and kept across recompositions, so the
                    // LaunchedEffect below can look up the same TextView that MarkdownText renders
                    // into.
                    val textViewId = remember { View.generateViewId() }
                    // messageText!! requires every message reaching this list to have text; a null
                    // throws during composition.
                    MarkdownText(
                        markdown = message.messageText!!,
                        modifier = Modifier.padding(16.dp),
                        style = labelLarge,
                        viewId = textViewId,
                    )
                    // The markdown is rendered into a TextView, so the long press is wired up on the view itself.
                    LaunchedEffect(Unit) {
                        // Runs once after the first composition. The !! assumes the TextView with
                        // this id is already in the activity's view hierarchy when the effect
                        // starts.
                        val textView = findViewById<TextView>(textViewId)!!
                        textView.setOnLongClickListener {
                            // The text is copied from the view at press time, so the pop-up gets
                            // the rendered text as shown rather than the raw markdown.
                            messageText.value = textView.text.toString()
                            showCopyPopUp.value = true
                            // Returning true marks the long press as consumed, so the view does
                            // not also handle it by default.
                            true
                        }
                    }
                    if (isLast) {
                        LoadingAnimation(
                            PaddingValues(
                                start = 20.dp,
                                top = 6.dp,
                                end = 20.dp,
                                bottom = 12.dp,
                            ),
                        )
                    }
                }
                Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                    CopyTextPopUp(
                        showCopyPopUp,
                        messageText.value,
                    )
                }
            }
        }
    }

    /**
     * App bar with the title and two actions. Back goes through onBackPressedDispatcher, so any
     * registered back callbacks run before the activity finishes. The second button only hides the
     * soft keyboard. zIndex(1f) draws the bar and its 6dp elevation above the list below it.
     */
    @Composable
    fun Toolbar() {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(id = R.string.generative_ai_title),
                )
            },
            modifier = Modifier.zIndex(1f),
            actions = {
                IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = null,
                    )
                }
                IconButton(onClick = { hideKeyboard() }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_keyboard_hide),
                        contentDescription = null,
                    )
                }
            },
            elevation = 6.dp,
        )
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // A null savedInstanceState means a fresh start rather than a recreation, so the open
        // event with the topic parameter is logged once per launch and not again after, say, a
        // rotation.
        if (savedInstanceState == null) {
            analytics.logEvent(
                strings.E.a(40744),
                TBAnalyticsService.eventParams(strings.E.a(40743), chatBotTopic),
            )
        }
        // Subscribers are registered before content is set, so failure dialogs can appear as soon
        // as the first state arrives.
        initSubscribers()
        showContent {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // LottieNetworkDataLoader uses this value to choose between loading,
                // error-with-retry and the real content. Retry restarts the conversation.
                val value: NetworkData<*>? = viewModel.messagesLiveData.observeAsValue()
                Toolbar()
                LottieNetworkDataLoader(
                    showLoading = true,
                    data = value,
                    onRetry = {
                        viewModel.startConversation()
                    },
                ) {
                    // weight(1f) gives the list all height left after the toolbar and input row,
                    // which keeps the input row pinned at the bottom.
                    Conversation(Modifier.weight(1f))
                    BottomTextFieldRow()
                }
            }
        }
    }

    override fun afterResume() {
        // Called on every resume, not only the first, so returning to the screen after onStop
        // starts the conversation again through the view model.
        viewModel.startConversation()
    }

    private fun initSubscribers() {
        // get message state
        viewModel.messageState.subscribe(this) { messageState ->
            if (messageState is GenAiChatBotMessageState.Failure) {
                if (messageState.onRetry != null) {
                    showErrorAndRetry(messageState.error) { messageState.onRetry.invoke() }
                } else {
                    showInfoDialog(string(R.string.genai_session_lost_message))
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with afterResume: leaving the screen pauses chunk loading, and the next resume
        // calls startConversation.
        viewModel.pauseChunkLoading()
    }

    @Composable
    fun RowScope.BottomTextField(
        text: String,
        enabled: Boolean,
        onTextChange: (String) -> Unit,
        onSubmit: () -> Unit,
    ) {
        PrimaryTextSelectionColors {
            TextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { onSubmit() }),
            )
        }
    }

    @Composable
    fun BottomTextFieldRow() {
        // Null LiveData values fall back to defaults. isLoadingChunks defaults to true, so the
        // send button stays disabled until the view model first reports that chunks are not
        // loading.
        val replying = viewModel.isChatBotReplying.observeAsValue() ?: false
        val loadingChunks = viewModel.isLoadingChunks.observeAsValue() ?: true
        val inputDisabled = viewModel.replyingLiveData.observeAsValue() ?: false
        // The button works either to stop an ongoing reply or to send when nothing is loading, and
        // never while input is disabled. For example, loadingChunks=true with replying=true gives
        // enabled (stop). loadingChunks=true with replying=false gives disabled.
        // inputDisabled=true disables it in every case.
        val sendEnabled = (!loadingChunks || replying) && !inputDisabled
        var questionReady by rememberMutableState(false)

        Column(modifier = Modifier.fillMaxWidth()) {
            Divider(modifier = Modifier.fillMaxWidth(), color = resolveColor(secondaryBackground()))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = resolveColor(primaryBackground())),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                var draft by rememberMutableState(strings.E.a(40751))
                // Blank drafts are ignored. A valid draft is sent to askQuestion, the field is
                // reset to the string from strings.E.a(14298) and the keyboard is hidden.
                val submit: () -> Unit = {
                    if (draft.isNotBlank()) {
                        questionReady = true
                        viewModel.askQuestion(draft)
                        draft = strings.E.a(14298)
                        hideKeyboard()
                    }
                }
                BottomTextField(
                    draft,
                    !inputDisabled,
                    { draft = it },
                    { if (!replying) submit() },
                )
                // Shows the current draft length followed by the text from strings.E.a(40752).
                Text(text = draft.length.toString() + strings.E.a(40752), style = labelSmall)
                IconButton(
                    onClick = {
                        if (replying) viewModel.pauseChunkLoading() else submit()
                    },
                    modifier = if (replying) {
                        Modifier.semantics { contentDescription = string(R.string.chatbot_stop_description) }
                    } else {
                        Modifier.semantics { contentDescription = string(R.string.chatbot_send_description) }
                    },
                    enabled = sendEnabled,
                ) {
                    Icon(
                        painter = painterResource(id = if (replying) R.drawable.ic_stop else R.drawable.ic_send),
                        contentDescription = null,
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Conversation(modifier: Modifier) {
        // messagesFlow is collected as Compose state, so any change to the list recomposes the
        // LazyColumn. The other flags come from LiveData with the same null defaults as the input
        // row.
        val messages by viewModel.messagesFlow.collectAsState()
        val initialLoading = viewModel.initialLoading.observeAsValue() ?: false
        val waitingForAnswer = viewModel.isLoadingMessage.observeAsValue() ?: false
        val loadingChunks = viewModel.isLoadingChunks.observeAsValue() ?: true
        val conversationClosed = viewModel.replyingLiveData.observeAsValue() ?: false
        var answerLoading by rememberMutableState(false)
        val listState = rememberLazyListState()
        val coroutineScope = rememberCoroutineScope()
        val keyboardState = keyboardAsState()
        // The target index equals messages.size, which is the first item after the messages: the
        // initial-loading row or lost-session text when present, otherwise just past the last
        // item.
        val scrollToBottom: () -> Unit = {
            coroutineScope.launch {
                listState.animateScrollToItem(messages.size)
            }
        }
        // answerLoading records that a chunk load was seen, so the keyboard is hidden only on a
        // true-to-false change of loadingChunks. Starting with loadingChunks already false does
        // nothing. Because null defaults to true, the first real false after composition also
        // counts as a finished load.
        LaunchedEffect(loadingChunks) {
            if (loadingChunks) {
                answerLoading = true
            } else if (answerLoading) {
                answerLoading = false
                hideKeyboard()
            }
        }
        // One requester is created per Conversation and passed to every message row.
        val requester = remember { BringIntoViewRequester() }
        // This is the index of the newest bot message, or -1 when there is none. With -1 no row
        // gets the dots, since indices start at 0.
        val lastUnansweredIndex = messages.indexOfLast { it.isBotResponse }
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = 20.dp),
        ) {
            messages.mapIndexed { index, message ->
                item {
                    Message(
                        message,
                        waitingForAnswer && index == lastUnansweredIndex,
                        requester,
                    )
                }
            }
            if (initialLoading) {
                item { ChatBotLoading() }
            }
            if (conversationClosed) {
                item { InfoText(string(R.string.genai_session_lost_message)) }
            }
        }

        // Restarts whenever the message count or the chunk-loading flag changes, so new messages
        // and finished streaming both scroll the list to its end.
        LaunchedEffect(messages.size, loadingChunks) {
            scrollToBottom()
        }
        // Re-runs on every keyboard state change and asks the shared requester to bring its
        // content into view, keeping messages visible as the keyboard opens or closes.
        LaunchedEffect(keyboardState.value) {
            coroutineScope.launch {
                requester.bringIntoView()
            }
        }
    }

    /**
     * Placeholder bot row shown while initialLoading is true: the bot logo next to a bubble with
     * the dots animation.
     */
    @Composable
    fun ChatBotLoading() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 20.dp,
                    end = 16.dp,
                ),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_genai_logo_purple),
                contentDescription = stringResource(id = R.string.generative_ai_title),
                modifier = Modifier.background(
                    color = resolveColor(secondaryBackground()),
                    shape = RoundedCornerShape(100.dp),
                ),
            )
            BoxWithConstraints(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .background(
                            color = resolveColor(secondaryBackground()),
                            shape = RoundedCornerShape(3.dp),
                        )
                        .widthIn(0.dp, maxWidth * 0.75f),
                ) {
                    LoadingAnimation()
                }
            }
        }
    }

    /**
     * Always true for this screen; the override does not depend on any state.
     */
    override val isSecure: Boolean get() {
        return true
    }

    companion object {
        /**
         * Launches the activity with an explicit intent. It carries the topic under the key from
         * strings.E.a(23618) and the default animation extra, which putAnimationExtra writes.
         */
        fun start(context: Context, chatBotTopic: String) {
            val animation = defaultAnimation
            context.startActivity(
                Intent(
                    context,
                    GenAiChatBotActivity::class.java,
                ).apply {
                    putExtra(strings.E.a(23618), chatBotTopic)
                    putAnimationExtra(animation)
                },
            )
        }

        /**
         * Reads and writes of the screen's state for the composable pieces kept outside the class.
         */
        internal fun viewModelOf(activity: GenAiChatBotActivity) = activity.viewModel

        /**
         * Sets the given state's value. It is plain assignment with no other side effects.
         */
        fun setPendingRefresh(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /**
         * Returns the state's current value. When called during composition, the read is tracked
         * like any other state read.
         */
        fun isPendingRefresh(state: MutableState<Boolean>) = state.value

        /**
         * Replaces the draft held in the given state with value.
         */
        fun setDraft(state: MutableState<String>, value: String) {
            state.value = value
        }

        /**
         * Returns the current value of the given Boolean state without changing it.
         */
        fun shouldAnimate(state: MutableState<Boolean>) = state.value

        /**
         * Returns the message list currently held by the given state.
         */
        fun getMessages(state: State<List<GenAiChatBotMessage>>) = state.value
    }
}
