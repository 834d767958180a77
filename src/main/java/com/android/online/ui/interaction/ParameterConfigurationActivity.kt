/*
 * Lets the user edit the display settings of one ScriptRecord, which arrives as JSON in the
 * "scriptData" extra, then sends them through helperViewModel and broadcasts the updated record.
 * initView decodes the record, copies it into the activity fields, and paints the swatches, the
 * alignment label and the bold selections. Clicks then change those fields and repaint. Colours
 * return from ColorSelectionActivity as EventBus events of type 27, and a picked image is uploaded
 * through userViewModel. Saving builds a string map; when currentString emits, the record is
 * posted as event 18 and the screen closes.
 */
package com.android.online.ui.interaction

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.base.ColorSelection
import com.android.online.bean.ScriptRecord
import com.android.online.databinding.ActivityParameterConfigurationBinding
import com.android.online.event.MessageEvent
import com.android.online.model.LiveHelperViewModel
import com.android.online.model.UserViewModel
import com.android.online.ui.home.ColorSelectionActivity
import com.android.online.utils.GlideUtils
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ParameterConfigurationActivity : BaseActivity<ActivityParameterConfigurationBinding>() {

    /**
     * Routes every tappable control to this activity, so all taps reach handleViewClick and are
     * told apart there by view id. A new control needs both a line here and a matching branch in
     * handleViewClick.
     */
    override fun initListener() {
        binding.txtSave.setOnClickListener(this)
        binding.txtSpeed.setOnClickListener(this)
        binding.llAlign.setOnClickListener(this)
        binding.llBgImage.setOnClickListener(this)
        binding.llBgColor.setOnClickListener(this)
        binding.llTextColor.setOnClickListener(this)
        binding.txtSpeedMid.setOnClickListener(this)
        binding.txtSpeedBig.setOnClickListener(this)
        binding.txtFontSize.setOnClickListener(this)
        binding.llTextColor1.setOnClickListener(this)
        binding.txtSpeedSmall.setOnClickListener(this)
        binding.txtFontSizeBig.setOnClickListener(this)
        binding.txtFontSizeMid.setOnClickListener(this)
        binding.txtSpeedSuperBig.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener(this)
        binding.txtFontSizeSuperBig.setOnClickListener(this)
        binding.txtSpeedSuperSuperBig.setOnClickListener(this)
    }


    override fun initView() {

        // Registering here, before any navigation to ColorSelectionActivity can happen, lets
        // getEventMessage receive the colour results. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        observeViewModel(userViewModel)

        // Every later use of scriptRecord dereferences it with !!, so this screen expects the
        // extra to decode to a ScriptRecord.
        val json = getStringExtra("scriptData")
        scriptRecord = GsonUtils.fromJson(json, ScriptRecord::class.java)

        helperViewModel = ViewModelProvider(this).get(LiveHelperViewModel::class.java)
        observeViewModel(helperViewModel)
        // 观察保存成功
        helperViewModel.currentString.observe(this) {
            // Any emission of currentString is treated as the end of a save: a toast, then the
            // edited scriptRecord is broadcast as event 18, then the activity closes. Because the
            // broadcast happens here and not in the click handler, nothing is posted until
            // helperViewModel reports back.
            createLongToast("操作成功")

            // 广播更新后的脚本数据
            EventBus.getDefault().post(MessageEvent(18, GsonUtils.toJson(scriptRecord)))
            finish()
        }

        userViewModel.avatarInfo.observe(this) {
            // Runs when an upload started in onActivityResult reports its result. The returned
            // filePath replaces bgImage in two places: the field, which saveScriptConfig sends,
            // and scriptRecord, which is broadcast. The preview is then made visible.
            bgImage = it!!.filePath
            scriptRecord!!.bgImage = bgImage
            binding.ivBgImager.visibility = View.VISIBLE
            GlideUtils.loadImage(this, bgImage, binding.ivBgImager)
        }

        // A stored value of 1 checks the switch, and any other value leaves it unchecked.
        // handleViewClick reverses this mapping on save.
        binding.sbLike.setChecked(scriptRecord!!.likeEnabled == 1)
        binding.sbFollow.setChecked(scriptRecord!!.followEnabled == 1)
        binding.sbGift.setChecked(scriptRecord!!.giftEnabled == 1)
        binding.sbEnterRoom.setChecked(scriptRecord!!.enterRoomEnabled == 1)
        // Missing values fall back to the same defaults as the field initialisers. A record
        // without fontSize or scrollSpeed therefore still gets one bold button in applyFontSize
        // and applySpeedStyle.
        fontSize = scriptRecord!!.fontSize ?: "中"
        scrollSpeed = scriptRecord!!.scrollSpeed ?: "1.00"
        bgColor = scriptRecord!!.bgColor
        textColor1 = scriptRecord!!.textColor1
        textColor2 = scriptRecord!!.textColor2
        bgImage = scriptRecord!!.bgImage
        alignment = scriptRecord!!.alignment

        // An empty or null colour only paints a resource colour into the swatch. bgColor itself
        // stays null, so saveScriptConfig sends an empty string for it. The text colour checks
        // below follow the same rule.
        if (!TextUtils.isEmpty(bgColor)) {
            binding.viewBgColor.setBackgroundColor(Color.parseColor(bgColor!!))
        } else {
            binding.viewBgColor.setBackgroundColor(getColor(R.color.rgb_262626))
        }

        if (!TextUtils.isEmpty(textColor1)) {
            binding.viewTextColor.setBackgroundColor(Color.parseColor(textColor1!!))
        } else {
            binding.viewTextColor.setBackgroundColor(getColor(R.color.rgb_333))
        }

        if (!TextUtils.isEmpty(textColor2)) {
            binding.viewTextColor1.setBackgroundColor(Color.parseColor(textColor2!!))
        } else {
            binding.viewTextColor1.setBackgroundColor(getColor(R.color.rgb_333))
        }

        if (!TextUtils.isEmpty(bgImage)) {
            binding.ivBgImager.visibility = View.VISIBLE
            GlideUtils.loadImage(this, bgImage, binding.ivBgImager)
        } else {
            binding.ivBgImager.visibility = View.GONE
        }

        // Empty or null alignment shows the left label. A non-empty value other than the three
        // handled ones matches no branch, so the label keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(alignment)) {
            when (alignment) {
                "right" -> {
                    binding.txtAlign.text = "右对齐"
                }

                "left" -> {
                    binding.txtAlign.text = "左对齐"
                }

                "center" -> {
                    binding.txtAlign.text = "居中对齐"
                }
            }
        } else {
            binding.txtAlign.text = "左对齐"
        }

        // Both style passes run last, after fontSize and scrollSpeed have been copied from the
        // record.
        applyFontSize()

        applySpeedStyle()

    }

    override fun initData() {

    }

    override fun createBinding(): ActivityParameterConfigurationBinding {
        return ActivityParameterConfigurationBinding.inflate(layoutInflater)
    }

    /**
     * Bolds the one font-size button whose label matches fontSize and resets the other three to
     * the default face. Example: "大" bolds txtFontSizeBig. A value outside the four labels matches
     * no branch and leaves the typefaces unchanged.
     */
    private fun applyFontSize() {
        when (fontSize) {

            "中" -> {
                binding.txtFontSize.typeface = Typeface.DEFAULT
                binding.txtFontSizeMid.typeface = Typeface.DEFAULT_BOLD
                binding.txtFontSizeBig.typeface = Typeface.DEFAULT
                binding.txtFontSizeSuperBig.typeface = Typeface.DEFAULT
            }

            "小" -> {
                binding.txtFontSize.typeface = Typeface.DEFAULT_BOLD
                binding.txtFontSizeMid.typeface = Typeface.DEFAULT
                binding.txtFontSizeBig.typeface = Typeface.DEFAULT
                binding.txtFontSizeSuperBig.typeface = Typeface.DEFAULT
            }

            "大" -> {
                binding.txtFontSize.typeface = Typeface.DEFAULT
                binding.txtFontSizeMid.typeface = Typeface.DEFAULT
                binding.txtFontSizeBig.typeface = Typeface.DEFAULT_BOLD
                binding.txtFontSizeSuperBig.typeface = Typeface.DEFAULT
            }

            "超大" -> {
                binding.txtFontSize.typeface = Typeface.DEFAULT
                binding.txtFontSizeMid.typeface = Typeface.DEFAULT
                binding.txtFontSizeBig.typeface = Typeface.DEFAULT
                binding.txtFontSizeSuperBig.typeface = Typeface.DEFAULT_BOLD

            }
        }
    }

    /**
     * These fields hold the working edit state. initView copies them from scriptRecord, clicks and
     * colour events change them, and saveScriptConfig reads them.
     */
    var fontSize = "中"                 // 字体大小：小/中/大/超大
    var scrollSpeed = "1.00"            // 滚动速度：0.50/0.75/1.00/1.25/1.50/2.00
    var bgColor: String? = null              // 背景色（可选，可为空）
    var textColor1: String? = null           // 文本色1
    var textColor2: String? = null

    var alignment: String? = null

    lateinit var helperViewModel: LiveHelperViewModel
    lateinit var userViewModel: UserViewModel


    var scriptRecord: ScriptRecord? = null


    var bgImage: String? = null



    /**
     * Sends everything as strings. Switches become "1" or "0", null colours and a null image
     * become empty strings, and a null alignment becomes "left". Example: with sbLike on and
     * bgColor null, the map holds likeEnabled "1" and bgColor "". The result comes back through
     * the currentString observer in initView.
     */
    private fun saveScriptConfig() {
        val map = mutableMapOf<String, String>().apply {
            put("scriptId", scriptRecord!!.scriptId.toString())
            put("enterRoomEnabled", if (binding.sbEnterRoom.isChecked) "1" else "0")
            put("likeEnabled", if (binding.sbLike.isChecked) "1" else "0")
            put("followEnabled", if (binding.sbFollow.isChecked) "1" else "0")
            put("giftEnabled", if (binding.sbGift.isChecked) "1" else "0")
            put("fontSize", fontSize)
            put("scrollSpeed", scrollSpeed)
            put("bgColor", bgColor ?: "")
            put("textColor1", textColor1 ?: "")
            put("textColor2", textColor2 ?: "")
            put("bgImage", bgImage ?: "")
            // 未设置对齐方式时按左对齐处理
            put("alignment", alignment ?: "left")
        }

        helperViewModel.setScriptConfig(map)
    }

    /**
     * Compares the view id against each control in turn, and every branch returns, so exactly one
     * action runs per tap. Example: tapping txt_speed_big sets scrollSpeed to "1.25", and
     * applySpeedStyle bolds txtSpeedBig.
     */
    override fun handleViewClick(view: View) {
        val id = view.id
        if (id == R.id.txt_save) {

            // 保存到本地 ScriptRecord
            scriptRecord!!.enterRoomEnabled = if (binding.sbEnterRoom.isChecked) 1 else 0
            scriptRecord!!.likeEnabled = if (binding.sbLike.isChecked) 1 else 0
            scriptRecord!!.followEnabled = if (binding.sbFollow.isChecked) 1 else 0
            scriptRecord!!.giftEnabled = if (binding.sbGift.isChecked) 1 else 0
            scriptRecord!!.fontSize = fontSize
            scriptRecord!!.scrollSpeed = scrollSpeed

            // Switches, font size and speed are written into scriptRecord only here, while
            // colours, alignment and the image are written as they are picked. The record
            // broadcast after a successful save therefore carries all of them.
            saveScriptConfig()

            return
        }


        if (id == R.id.back) {
            // Closes without calling setScriptConfig or posting event 18, so edits are not sent.
            finish()
            return
        }
        // The speed buttons map to these values: txt_speed "1.00", txt_speed_mid "0.75",
        // txt_speed_big "1.25", txt_speed_small "0.50", txt_speed_super_big "1.50" and
        // txt_speed_super_super_big "2.00". Each value must match a branch in applySpeedStyle.
        if (id == R.id.txt_speed) {
            scrollSpeed = "1.00"
            applySpeedStyle()
            return
        }
        if (id == R.id.txt_speed_mid) {
            scrollSpeed = "0.75"
            applySpeedStyle()
            return
        }
        if (id == R.id.txt_speed_big) {
            scrollSpeed = "1.25"
            applySpeedStyle()
            return
        }
        if (id == R.id.txt_speed_small) {
            scrollSpeed = "0.50"
            applySpeedStyle()
            return
        }
        if (id == R.id.txt_speed_super_big) {
            scrollSpeed = "1.50"
            applySpeedStyle()
            return
        }
        if (id == R.id.txt_speed_super_super_big) {
            scrollSpeed = "2.00"
            applySpeedStyle()
            return
        }
        // txt_font_size selects "小". The other three buttons select "中", "大" and "超大", the four
        // labels that applyFontSize handles.
        if (id == R.id.txt_font_size) {
            fontSize = "小"
            applyFontSize()
            return
        }
        if (id == R.id.txt_font_size_mid) {
            fontSize = "中"
            applyFontSize()
            return
        }
        if (id == R.id.txt_font_size_big) {
            fontSize = "大"
            applyFontSize()
            return
        }
        if (id == R.id.txt_font_size_super_big) {
            fontSize = "超大"
            applyFontSize()
            return
        }
        if (id == R.id.ll_align) {
            showAlignPicker()
            return
        }
        if (id == R.id.ll_bg_image) {
            // The image picker opens when the image read permission was not denied.
            XXPermissions.with(this)
                .permission(PermissionLists.getReadMediaImagesPermission())
                .permission(PermissionLists.getReadMediaVideoPermission())
                .permission(PermissionLists.getCameraPermission())
                .request { grantedList, deniedList ->
                    if (deniedList.none { it.permissionName == PermissionLists.getReadMediaImagesPermission().permissionName }) {
                        // 选择图片
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/jpeg"
                        )
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES,
                            arrayOf("image/png", "image/jpeg")
                        )
                        // Request code 12 links this launch to the check in onActivityResult.
                        startActivityForResult(intent, 12)
                    } else {
                        // When the image permission is among the denied ones, the denied list goes
                        // to the permission settings screen instead of opening the picker.
                        XXPermissions.startPermissionActivity(
                            this@ParameterConfigurationActivity,
                            deniedList
                        )
                    }
                }
            return
        }
        if (id == R.id.ll_bg_color) {
            // The "source" extra, "1", "2" or "3", is expected back in ColorSelection.source.
            // getEventMessage uses it to choose whether to update the background colour,
            // textColor1 or textColor2.
            navigateWithExtra(ColorSelectionActivity::class.java, "source", "1")
            return
        }
        if (id == R.id.ll_text_color) {
            navigateWithExtra(ColorSelectionActivity::class.java, "source", "2")
            return
        }
        if (id == R.id.ll_text_color_1) {
            navigateWithExtra(ColorSelectionActivity::class.java, "source", "3")
        }

    }

    /**
     * Runs on the main thread because it updates views. Only event type 27 is handled, and its
     * data is cast to ColorSelection. The colour goes into both the field and scriptRecord, so it
     * reaches both the saved map and the broadcast record. Color.parseColor throws on a string it
     * cannot parse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventMessage(event: MessageEvent) {
        if (event.eventType == 27) {
            val colorSelection: ColorSelection = event.data as ColorSelection
            when (colorSelection.source) {
                "1" -> {
                    bgColor = colorSelection.color
                    scriptRecord!!.bgColor = bgColor
                    binding.viewBgColor.setBackgroundColor(Color.parseColor(bgColor!!))
                }

                "2" -> {
                    textColor1 = colorSelection.color
                    scriptRecord!!.textColor1 = textColor1
                    binding.viewTextColor.setBackgroundColor(Color.parseColor(textColor1!!))

                }

                "3" -> {
                    textColor2 = colorSelection.color
                    scriptRecord!!.textColor2 = textColor2
                    binding.viewTextColor1.setBackgroundColor(Color.parseColor(textColor2!!))
                }
            }
        }
    }


    override protected fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the picker started with request code 12 that returned RESULT_OK. A missing
        // Uri, or a path GlideUtils cannot resolve, ends here with no upload and no message. On
        // success the file is uploaded, and the preview updates later through the avatarInfo
        // observer.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                val imgData = data.getData()
                if (imgData != null) {
                    val path = GlideUtils.getPathFromUri(imgData, this) ?: return
                    val uploadImage = File(path)
                    userViewModel.uploadImage(uploadImage, "image")
                }
            }
        }
    }

    /**
     * Works the same way as applyFontSize, but across six speed buttons. Exactly one matching
     * button is bolded and the rest are reset. A scrollSpeed outside the six strings leaves the
     * typefaces unchanged.
     */
    private fun applySpeedStyle() {
        when (scrollSpeed) {
            "0.50" -> {
                binding.txtSpeed.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedMid.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSmall.setTypeface(Typeface.DEFAULT_BOLD)
                binding.txtSpeedSuperBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperSuperBig.setTypeface(Typeface.DEFAULT)
            }

            "0.75" -> {
                binding.txtSpeed.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedMid.setTypeface(Typeface.DEFAULT_BOLD)
                binding.txtSpeedBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSmall.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperSuperBig.setTypeface(Typeface.DEFAULT)
            }

            "1.00" -> {
                binding.txtSpeed.setTypeface(Typeface.DEFAULT_BOLD)
                binding.txtSpeedMid.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSmall.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperSuperBig.setTypeface(Typeface.DEFAULT)
            }

            "1.25" -> {
                binding.txtSpeed.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedMid.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedBig.setTypeface(Typeface.DEFAULT_BOLD)
                binding.txtSpeedSmall.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperSuperBig.setTypeface(Typeface.DEFAULT)
            }

            "1.50" -> {
                binding.txtSpeed.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedMid.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSmall.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperBig.setTypeface(Typeface.DEFAULT_BOLD)
                binding.txtSpeedSuperSuperBig.setTypeface(Typeface.DEFAULT)
            }

            "2.00" -> {
                binding.txtSpeed.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedMid.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSmall.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperBig.setTypeface(Typeface.DEFAULT)
                binding.txtSpeedSuperSuperBig.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }


    private fun showAlignPicker() {
        // 数据源
        val listOne = ArrayList<String?>()
        // The list order sets the index mapping used in the callback: 0 is left, 1 is center, 2 is
        // right, and any other index falls back to left.
        listOne.add("左对齐")
        listOne.add("居中对齐")
        listOne.add("右对齐")
        val pvOptions: OptionsPickerView<String?> =
            OptionsPickerBuilder(this, { options1, option2, options3, v ->
                alignment = when (options1) {
                    0 -> "left"
                    1 -> "center"
                    2 -> "right"
                    else -> "left"
                }

                if (!TextUtils.isEmpty(alignment)) {

                    // The choice is written to scriptRecord as soon as it is confirmed, so the
                    // save click does not need to copy it.
                    scriptRecord!!.alignment = alignment

                    when (alignment) {
                        "right" -> binding.txtAlign.text = "右对齐"
                        "left" -> binding.txtAlign.text = "左对齐"
                        "center" -> binding.txtAlign.text = "居中对齐"
                    }
                } else {
                    binding.txtAlign.text = "左对齐"
                }

            })
                .setTitleText("请对其方式")
                .setTitleColor(this.getColor(R.color.rgb_333))
                .setCancelColor(this.getColor(R.color.rgb_333))
                .setSubmitColor(this.getColor(R.color.rgb_333))
                .setSubCalSize(13)
                .setContentTextSize(13)
                .setContentTextSize(15)
                .setCancelText("取消")
                .setSubmitText("确认")
                .setTitleBgColor(this.getColor(R.color.white))
                .build()

        // The picker shows one column from listOne. Only options1 is read in the callback.
        pvOptions.setPicker(listOne)
        pvOptions.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the default bus stops delivering events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
