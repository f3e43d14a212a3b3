/*
 * Runs the chat screen. It binds the layout to ChatViewModel and copies the chat id, type, image
 * path and starting input from the launching intent into the view model. It then shows the view
 * model's messages in a RecyclerView through ChatAdapter, repairing the tail of a restored history
 * before anything is drawn. Camera, gallery and PDF attachments all go to the preview screen
 * through resultLauncherTextExtract, whose returned text fills etMessage. Auto-scrolling to the
 * newest message is shared by several listeners and gated by viewModel.isSmoothScrollAllow: an
 * upward drag turns it off, and resting at the bottom turns it back on.
 */
package com.drabelix.ai.view.chat

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabelix.ai.R
import com.drabelix.ai.databinding.ActivityChatBinding
import com.drabelix.ai.db.entity.MessageEntity
import com.drabelix.ai.utilities.Inset
import com.drabelix.ai.utilities.KeyboardUtil
import com.drabelix.ai.utilities.getCompressedFile
import com.drabelix.ai.utilities.getPdfFileFromUri
import com.drabelix.ai.view.base.NavigationActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ChatActivity : NavigationActivity() {
    private lateinit var binding: ActivityChatBinding
    internal val viewModel: ChatViewModel by viewModels()
    /**
     * Nullable because it is only created inside setContentView, so every use goes through a safe
     * call.
     */
    private var chatAdapter: ChatAdapter? = null

    /**photo picker from gallery*/
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // A cancelled picker gives a null uri, and a null from getCompressedFile also ends
                // the flow silently; otherwise the preview gets the file path, the "fromGallery"
                // tag and the text-extraction launcher for its result.
                getCompressedFile(uri)?.run {
                    openImagePreviewActivity(absolutePath, "fromGallery", resultLauncherTextExtract)
                }
            }
        }

    /**intent launch for document picker*/
    private val pickDocument =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled document picker returns no data intent, so nothing happens; a uri that
            // getPdfFileFromUri cannot turn into a file is ignored the same way.
            it.data?.let { data ->
                data.data?.let { uri ->
                    getPdfFileFromUri(uri)?.run {
                        openImagePreviewActivity(absolutePath, "fromFile", resultLauncherTextExtract)
                    }
                }
            }
        }

    /**Camera intent launch*/
    var resultLauncherTextExtract: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing "data" extra and an empty string both become "", so either one shows the
            // not-found toast; results other than RESULT_OK are dropped without a message.
            val text = result.data?.getStringExtra("data") ?: ""
            if (text.isEmpty()) {
                toast(getString(R.string.text_not_found_please_try_again))
            } else {
                binding.etMessage.setText(text)
            }
        }
    }
    /**
     * Acts on the "type" extra of a returned result: "retake_photo" starts the camera flow again,
     * "solve" puts the "text" extra into the input, and any other type or a non-OK result does
     * nothing.
     */
    var resultLauncherResultActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val type = result.data?.getStringExtra("type") ?: ""
            if (type == "retake_photo") {
                startCameraActivity()
            } else if (type == "solve") {
                binding.etMessage.setText(result.data?.getStringExtra("text") ?: "")
            }
        }
    }

    private fun openPdfFile() {
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, and the
        // MIME type limits it to PDFs.
        val devicePicker = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        pickDocument.launch(devicePicker)
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat)
        Inset.addSystemWindowInsetToPaddingWithKeyboardAdjustment(binding.root, true, true, true, true)
        // The lifecycle owner lets LiveData used in layout expressions update the views, and the
        // activity variable gives those expressions this activity's public methods.
        binding.lifecycleOwner = this
        binding.activity = this
        binding.viewModel = viewModel

        intent.let {
            if (it != null) {
                // -1 stands for no id. postValue sets chatId on a later main-thread pass, while
                // the type, image and input below are set at once or posted in the same way.
                val chatId = it.getLongExtra("CHAT_ID", -1)
                if (chatId!=-1.toLong()) {
                    viewModel.chatId.postValue(chatId)
                }
            }
        }
        intent.let {
            if (it!=null){
                val chatType = it.getStringExtra("CHAT_TYPE")
                chatType?.let {
                    viewModel.chatType  = chatType
                }
            }
        }
        intent.let {
            if (it!=null){
                val image = it.getStringExtra("CHAT_IMAGE")
                image?.let {
                    viewModel.imagePath = image
                }
            }
        }
        intent.let {
            if (it!=null){
                val text = it.getStringExtra("CHAT_INPUT")
                text?.let {
                    viewModel._userInput.postValue(text)
                }
            }
        }
        intent.let {
            if (it !=null){
                val image = it.getStringExtra("CHAT_IMAGE")
                image?.let {
                    viewModel.imagePath = image
                }
            }
        }
        // Initialize adapter
        chatAdapter = ChatAdapter(viewModel,
            {
                // Adapter-driven scrolls pass true, so they are skipped while the user has
                // scrolled back through older messages.
                smoothScrollRecyclerView(true)
            },
            { _, _, _ -> }
        )




        // Configure RecyclerView
        binding.rvMessage.apply {
            setHasFixedSize(true)
            adapter = chatAdapter

        }
        binding.rvMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false only at the bottom, so following the newest
                // message resumes only once the list rests there.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.isSmoothScrollAllow = true
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // A negative dy means the list moved toward older messages. Following stops, and
                // if KeyboardUtil's isVisible check on the list is true, the keyboard is hidden
                // half a second later.
                if (dy < 0) {
                    viewModel.isSmoothScrollAllow = false
                    val handler = Handler(Looper.getMainLooper())
                    if (with(KeyboardUtil) { binding.rvMessage.isVisible() }) {
                        handler.postDelayed({
                            hideKeyBoard()
                        }, 500)
                    }

                }
            }
        })
        chatAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {

                // Jump straight to the last message when the chat changes
                if (viewModel.insertedRangType == "CHAT_CHANGE") {
                    // A chat switch jumps to the last index without animation, for example index 9
                    // for ten items. A null adapter list gives (1) - 1 = 0.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.rvMessage.scrollToPosition(
                            (chatAdapter?.currentList?.size
                                ?: 1) - 1
                        )
                    }, 100)
                    // The marker is cleared in both branches, so only the first insert after a
                    // chat change jumps; later inserts animate.
                    viewModel.insertedRangType = ""

                } else {

                    viewModel.insertedRangType = ""

                    smoothScrollRecyclerView(false)
                }

            }
        })


        // Keep following the end of the list while its layout changes
        binding.rvMessage.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            binding.rvMessage.post {
                // Follows the end only when the last visible item is within one of it. With 10
                // items, index 8 gives 8 + 2 = 10 >= 10 and scrolls, while index 7 gives 9 and
                // does not. The post defers the check until the layout pass has finished.
                val lastVisibleItemPosition =
                    (binding.rvMessage.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val adapterItemCount = chatAdapter?.currentList?.size ?: 0
                if (lastVisibleItemPosition + 2 >= adapterItemCount) {
                    smoothScrollRecyclerView(false)
                }
            }
        }


        viewModel.messages.observe(this) { messageList->
            val isLoading = viewModel.isLoadingObserver.value ?: false

            // While loading, the emission is dropped entirely and the adapter keeps its old list.
            if (isLoading) {
                return@observe
            }
            // Restoring history repairs the tail before anything is shown. Every early return
            // below but the offline one skips submitList, so the adapter keeps its previous list
            // for that emission.
            if (messageList.isNotEmpty() && viewModel.isLoadHistory){
                viewModel.isLoadHistory = false
                val lastMessage = messageList.last()
                // isLoadHistory goes back to true so the emission after this removal is checked
                // again. For example, a tail of a human "hi" followed by a Typing row first loses
                // the Typing row, then the next emission handles "hi".
                if (lastMessage.status == "Typing") {
                    viewModel.isLoadHistory = true
                    viewModel.removeMessage(lastMessage)
                    return@observe
                }
                val messageContent = lastMessage.message
                if (messageContent.isNullOrEmpty()) {
                    viewModel.isLoadHistory = true
                    viewModel.removeMessage(lastMessage)
                    return@observe
                }

                if (lastMessage.role == "HUMAN") {
                    // Offline shows the history as is and returns with isLoadHistory already
                    // false, so the next emission is submitted as is and is not resent.
                    if (!isInternetAvailable()) {
                        showInternetNotAvailable()
                        chatAdapter?.submitList(messageList)
                        return@observe
                    }
                    viewModel.isLoadHistory = false
                    val anyMessageContent = lastMessage.message
                    // The unanswered human message is removed and its text is passed to
                    // sendQuestion, so the question is asked again in the restored chat.
                    viewModel.removeMessage(lastMessage)
                    viewModel.sendQuestion(anyMessageContent ?: "")
                    return@observe
                }
            }
            viewModel.isLoadHistory = false
            chatAdapter?.submitList(messageList)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the activity is at least STARTED and restarts on each
                // start; collectLatest cancels the handling of an event if a newer one arrives
                // first.
                viewModel.evenFlow.collectLatest {event ->
                    when(event){
                        is UiEvent.SetChatId -> {
                            // Later reads of this activity's intent see the new chat id with the
                            // history type.
                            intent.putExtra("CHAT_ID", event.chatId)
                            intent.putExtra("CHAT_TYPE",
                                "CHAT_TYPE_HISTORY"
                            )
                        }
                        is UiEvent.OpenRattingDialog -> openRateDialog()

                    }
                }
            }
        }

    }

    fun onClick(view: View) {
        when (view) {
            binding.tvTitle -> {
            }

            binding.ivSend -> {
                KeyboardUtil.hide(view)
                // No network stops the send before validation, so the daily limit is not checked
                // offline.
                if (!isInternetAvailable()) {
                    showInternetNotAvailable()
                    return
                }
                if (viewModel.checkValidInput()) {
                    // The limit check answers through a callback, and the branch is chosen from
                    // its result.
                    viewModel.checkDailyLimit { isLimitReached ->
                        if (isLimitReached) {
                            val currentList: MutableList<MessageEntity> = chatAdapter?.currentList?.toMutableList() ?: mutableListOf()
                            // Looks for any GO_UNLIMITED row already in the list, so repeated taps
                            // after reaching the limit add no second upgrade row and schedule no
                            // second plan screen.
                            val upgradeScreenPresent = currentList.lastOrNull { it.role == "GO_UNLIMITED" } != null

                            if (!upgradeScreenPresent) {
                                currentList.add(MessageEntity(
                                    message = getString(R.string.msg_upgrade_to_unlimited),
                                    role = "GO_UNLIMITED",
                                    status = "Streaming"
                                ))
                                // The upgrade row goes only to the adapter, not to the view model,
                                // so the next messages emission submits a list without it.
                                chatAdapter?.submitList(currentList)
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    // The plan screen opens three seconds after the upgrade row
                                    // appears.
                                    openAllPlanActivity()
                                }, 3000)
                            }
                        } else {
                            viewModel.checkValidAndSent()
                        }
                    }
                }
            }
        }
    }


    fun showAttachmentDialog() {
        // The transparent window background lets the bottom-sheet style's own shape show. Each
        // option dismisses the sheet right after starting its flow, and the safe calls skip any
        // view the layout lacks.
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_attachment)
        val camera = dialog.findViewById<TextView>(R.id.txtCamera)
        val choosePhoto = dialog.findViewById<TextView>(R.id.txtChoosePhoto)
        val searchFiles = dialog.findViewById<TextView>(R.id.txtSearchFiles)
        val cancel = dialog.findViewById<TextView>(R.id.txtCancel)
        camera?.setOnClickListener {
            startCameraActivity()
            dialog.dismiss()
        }
        choosePhoto?.setOnClickListener {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            dialog.dismiss()
        }
        searchFiles?.setOnClickListener {
            openPdfFile()
            dialog.dismiss()
        }
        cancel?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun startCameraActivity() {
        // Camera results come back through the same text-extraction callback as gallery and PDF
        // picks.
        openCameraActivity(resultLauncherTextExtract)
    }

    private fun smoothScrollRecyclerView(checkSmoothScroll: Boolean = false) {
        // Positions are read 100 ms later rather than when the scroll is requested.
        Handler(Looper.getMainLooper()).postDelayed({
            // With msgEntity set, the target is the row after it, for example 5 when it sits at
            // index 4. If it is not in the list, indexOfFirst gives -1, so the target becomes 0.
            val position = if (viewModel.msgEntity != null) {
                (chatAdapter?.currentList?.indexOfFirst { it.id == viewModel.msgEntity?.id } ?: -1) + 1
            } else {
                -1
            }
            // With no msgEntity, the target is the list size, for example 6 for six items.
            val scrollTo = if (position == -1) chatAdapter?.currentList?.size ?: 0 else position
            // Only calls that pass true respect isSmoothScrollAllow; other calls always scroll.
            if (checkSmoothScroll) {
                if (viewModel.isSmoothScrollAllow) {
                    binding.rvMessage.smoothScrollToPosition(scrollTo)
                }
            } else {
                binding.rvMessage.smoothScrollToPosition(scrollTo)
            }
        }, 100)
    }
}
