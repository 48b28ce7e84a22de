package com.dp.smartscanner.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.dp.smartscanner.R
import com.dp.smartscanner.app.BaseActivity
import com.dp.smartscanner.databinding.DialogVerificationCodeBinding
import com.dp.smartscanner.subs.api.DpSubsApi
import com.dp.smartscanner.subs.bean.DpLoginBean
import com.dp.smartscanner.utils.showNetworkErrorToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * Verification Code Dialog
 * For SMS verification code input, with countdown and resend functionality
 * @param context Context
 * @param phoneNumber Phone number
 */
class VerificationCodeDialog(
    context: Context,
    private val phoneNumber: String
) : BaseDialog(context) {
    
    // View Binding instance
    private val binding: DialogVerificationCodeBinding
    
    companion object {
        private const val TAG = "VerificationCodeDialog"
        private const val COUNTDOWN_TIME = 60000L  // 60 seconds
        private const val COUNTDOWN_INTERVAL = 1000L  // 1 second
        
        /**
         * Show the verification code dialog
         * @param context App context
         * @param phoneNumber Phone number
         * @param onSuccess Verification success callback, returns login data
         * @param onDismiss Dialog dismiss callback
         * @return VerificationCodeDialog instance
         */
        fun show(
            context: Context,
            phoneNumber: String,
            onSuccess: ((DpLoginBean.DataBean) -> Unit)? = null,
            onDismiss: (() -> Unit)? = null
        ): VerificationCodeDialog {
            val dialog = VerificationCodeDialog(context, phoneNumber)
            
            // Set callbacks
            onSuccess?.let { dialog.setOnVerificationSuccessListener(it) }
            // Listeners are set before show() so they are in place before any user input.
            onDismiss?.let { dialog.setOnDialogDismissListener(it) }
            
            // Show dialog
            dialog.show()
            
            return dialog
        }
    }
    
    /** Countdown timer */
    private var countDownTimer: CountDownTimer? = null
    
    /** Verification success callback */
    private var onVerificationSuccess: ((DpLoginBean.DataBean) -> Unit)? = null
    
    /** Dialog dismiss callback */
    private var onDialogDismiss: (() -> Unit)? = null
    
    /** Code input box array */
    private val codeEditTexts: List<EditText> by lazy {
        listOf(
            binding.etCode1,
            binding.etCode2,
            binding.etCode3,
            binding.etCode4
        )
    }
    
    /**
     * Set dialog dismiss callback
     * @param listener Dialog dismiss callback
     */
    fun setOnDialogDismissListener(listener: () -> Unit) {
        onDialogDismiss = listener
    }
    
    /**
     * Set verification success callback
     * @param listener Verification success callback
     */
    fun setOnVerificationSuccessListener(listener: (DpLoginBean.DataBean) -> Unit) {
        onVerificationSuccess = listener
    }
    
    /**
     * Constructor, initializes dialog
     */
    init {
        // Throws ClassCastException unless the context is a BaseActivity, so this dialog can only
        // be created from one. The later loading calls use a safe cast, but construction has
        // already required it.
        binding = DialogVerificationCodeBinding.inflate((context as BaseActivity<*>).layoutInflater)
        setContentView(binding.root)
        
        // Set to be non-dismissable with the back key
        setNormal()
        // Back key and outside taps cannot close the dialog. It closes only through the close icon
        // or a successful verification.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        
        // Initialize views
        initViews()
        
        // Set input listeners
        setupInputListeners()
        
        // Start countdown
        startCountDown()
    }
    
    /**
     * Initialize view elements
     */
    private fun initViews() {

        // Title
        binding.tvPhoneHint.text = "验证码已发送至手机号 " + formatPhoneNumber(phoneNumber)
        // Close icon
        binding.ivClose.setOnClickListener { dismiss() }
        
        // Resend text
        binding.tvResend.setOnClickListener { resendCode() }
        
        // Automatically focus on first input and bring up keyboard
        binding.etCode1.postDelayed({
            // Deferred by 100 ms so focus and the soft keyboard are requested after the dialog
            // window is shown; requesting them during construction may not open the keyboard.
            binding.etCode1.requestFocus()
            showKeyboard(binding.etCode1)
        }, 100)
    }
    
    /**
     * Set up input listeners
     */
    private fun setupInputListeners() {
        codeEditTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                
                // Runs on every change, including the clearing done by clearInputs. Each cleared
                // box then moves focus backward, which is why callers request focus on the first
                // box afterwards.
                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString() ?: ""
                    
                    when {
                        // Input one character and move to the next input
                        text.length == 1 -> {
                            moveToNextInput(index)
                        }
                        // Input cleared, move to the previous input
                        text.isEmpty() -> {
                            moveToPreviousInput(index)
                        }
                    }
                    
                    // Check whether all digits are entered
                    checkInputComplete()
                }
            })
            
            // Set key listener
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Backspace key and the current input box is empty, move to the previous input
                    if (editText.text.isEmpty() && index > 0) {
                        // Clearing the previous box fires its watcher with empty text, which moves
                        // focus one box further back. Requesting focus afterwards brings it back
                        // to index - 1, so keep this order.
                        codeEditTexts[index - 1].text.clear()
                        codeEditTexts[index - 1].requestFocus()
                        return@setOnKeyListener true
                    }
                }
                // Returning false leaves the key to the default handling, which deletes the
                // character in a non-empty box.
                false
            }
        }
    }
    
    /**
     * Move to the next input box
     * @param currentIndex Current input box index
     */
    private fun moveToNextInput(currentIndex: Int) {
        // On the last box there is no next input, so the keyboard is hidden instead.
        if (currentIndex < codeEditTexts.size - 1) {
            codeEditTexts[currentIndex + 1].requestFocus()
        } else {
            hideKeyboard()
        }
    }
    
    /**
     * Move to the previous input box
     * @param currentIndex Current input box index
     */
    private fun moveToPreviousInput(currentIndex: Int) {
        // Backspacing on the first box keeps focus there.
        if (currentIndex > 0) {
            codeEditTexts[currentIndex - 1].requestFocus()
        }
    }
    
    /**
     * Check if input is complete, and verify code automatically if complete
     */
    private fun checkInputComplete() {
        val code = getInputCode()
        // The code is submitted as soon as the joined text reaches 4 characters. With one
        // character per box, that means every box is filled.
        if (code.length == 4) {
            verifyCode(code)
        }
    }
    
    /**
     * Get the full code from the input boxes
     * @return Code string
     */
    private fun getInputCode(): String {
        return codeEditTexts.joinToString("") { it.text.toString() }
    }
    
    /**
     * Start countdown
     */
    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Disable resend text
        binding.tvResend.isEnabled = false

        // Create and start countdown timer
        countDownTimer = object : CountDownTimer(COUNTDOWN_TIME, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates. A tick at 59999 ms shows "59s", and the first tick,
                // at about 60000 ms, shows "60s".
                val seconds = millisUntilFinished / 1000
                binding.tvResend.text = "重新发送($seconds"+"s)"
            }
            
            override fun onFinish() {
                binding.tvResend.text = "重新发送"
                binding.tvResend.isEnabled = true
            }
        }
        
        countDownTimer?.start()
    }
    
    /**
     * Resend verification code
     */
    private fun resendCode() {
        // Blocks taps while the countdown runs or a resend request is pending, since both keep the
        // text disabled.
        if (!binding.tvResend.isEnabled) return

        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Disable resend text
                binding.tvResend.isEnabled = false

                // Call API to resend verification code
                val result = withContext(Dispatchers.IO) {
                    DpSubsApi.postCaptchaSend(phoneNumber)
                }

                withContext(Dispatchers.Main) {
                    // The dialog may have been closed while the request was pending
                    if (!isShowing) return@withContext

                    // Process result
                    if (result.code == HttpURLConnection.HTTP_OK) {
                        Toast.makeText(context, context.getString(R.string.verification_code_resent), Toast.LENGTH_SHORT).show()

                        // Clear input boxes
                        clearInputs()
                        // clearInputs leaves focus wherever the backward moves ended, so the first
                        // box is focused explicitly.
                        binding.etCode1.requestFocus()

                        // Restart countdown
                        startCountDown()
                    } else {
                        // Only the text is re-enabled here; the countdown is not restarted, so the
                        // user can retry at once.
                        Toast.makeText(context, context.getString(R.string.send_failed_msg, result.msg), Toast.LENGTH_SHORT).show()
                        binding.tvResend.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                // UI update must be done on the main thread
                withContext(Dispatchers.Main) {
                    context.showNetworkErrorToast()
                    binding.tvResend.isEnabled = true
                }
            }
        }
    }
    
    /**
     * Verify code validity
     * @param code Verification code
     */
    private fun verifyCode(code: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Show loading state
                (context as? BaseActivity<*>)?.showLoading(context.getString(R.string.verifying))
                
                // Call API to verify code
                val result = withContext(Dispatchers.IO) {
                    // Use DpSubsApi to call login API
                    DpSubsApi.postPhoneNumber(phoneNumber, code)
                }

                withContext(Dispatchers.Main) {
                    // Hide loading state
                    (context as? BaseActivity<*>)?.hideLoading()

                    // The dialog may have been closed while the request was pending
                    if (!isShowing) return@withContext

                    // Process result
                    if (result.code == HttpURLConnection.HTTP_OK) {
                        // Trigger verification success callback
                        onVerificationSuccess?.invoke(result.data)
                        // The success callback runs before dismiss, and dismiss then fires the
                        // dismiss callback. On success both callbacks are called, in that order.
                        dismiss()
                    } else {
                        Toast.makeText(context, context.getString(R.string.verification_failed_msg, result.msg), Toast.LENGTH_SHORT).show()
                        
                        // Clear input boxes
                        clearInputs()
                        // Clearing the boxes after a failed code drops the joined length to 0, so
                        // the same code is not submitted again automatically.
                        binding.etCode1.requestFocus()
                    }
                }
            } catch (e: Exception) {
                // UI must be updated on the main thread
                withContext(Dispatchers.Main) {
                    // Hide loading state
                    (context as? BaseActivity<*>)?.hideLoading()

                    // Show error message
                    context.showNetworkErrorToast()

                    // Clear input boxes
                    clearInputs()
                    binding.etCode1.requestFocus()
                }
            }
        }
    }
    
    /**
     * Clear all input boxes
     */
    private fun clearInputs() {
        codeEditTexts.forEach { it.text.clear() }
    }
    
    /**
     * Show keyboard
     * @param editText Input box that needs to have automatic keyboard focus
     */
    private fun showKeyboard(editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
    
    /**
     * Hide keyboard
     */
    private fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }
    
    /**
     * Stop the countdown, hide the keyboard and notify the dismiss callback before dismissing
     */
    override fun dismiss() {
        // Cancelled so the timer's onTick and onFinish no longer write to the views after the
        // dialog is gone.
        countDownTimer?.cancel()
        hideKeyboard()
        
        // Trigger dialog dismiss callback
        onDialogDismiss?.invoke()
        
        // Called last, after the timer is stopped, the keyboard is hidden and the dismiss callback
        // has run.
        super.dismiss()
    }
    
    /**
     * Format phone number display
     * @param phoneNumber Original phone number
     * @return Formatted phone number
     */
    private fun formatPhoneNumber(phoneNumber: String): String {
        // Splits the number 3-4-rest. For example, "12345678901" becomes "123 4567 8901", and any
        // digits past 11 stay in the last group. Shorter input is returned unchanged.
        if (phoneNumber.length >= 11) {
            val prefix = phoneNumber.substring(0, 3)
            val middle = phoneNumber.substring(3, 7)
            val suffix = phoneNumber.substring(7)
            return "$prefix $middle $suffix"
        }
        return phoneNumber
    }
}
