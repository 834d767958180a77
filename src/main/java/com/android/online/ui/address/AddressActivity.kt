/*
 * Screen for adding a new shipping address or editing or deleting an existing one. When the
 * "source" extra is 1, initView fills the form from a JSON Address extra and shows the delete
 * button in the title bar. initData asks the view model for region data, and showRegionPicker
 * later reads it from regionResponse. The picker writes province, city and region IDs into fields
 * that the add and edit requests send as strings. Any value emitted by currentString posts a
 * MessageEvent and closes the screen, whether it came from an add, an edit or a delete.
 */
package com.android.online.ui.address

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.android.online.R
import com.android.online.base.BaseActivity
import com.android.online.bean.Address
import com.android.online.databinding.ActivityAddressBinding
import com.android.online.dialog.TipsDialog
import com.android.online.event.MessageEvent
import com.android.online.interfaces.OnConfirmCancelListener
import com.android.online.model.AddressViewModel
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.GsonUtils

import org.greenrobot.eventbus.EventBus

/**
 * 收货地址 添加收货地址
 */
class AddressActivity : BaseActivity<ActivityAddressBinding>() {

    /**
     * 1 selects edit mode in initView; in onClick, 0 submits a new address and any other value
     * saves an edit.
     */
    var sourceType = 0
    lateinit var viewModel: AddressViewModel
    /**
     * These IDs are set by the region picker. Until a region is picked they stay 0 and are sent as
     * "0"; in edit mode they start from the passed-in address.
     */
    var provinceId: Int = 0
    var cityId: Int = 0
    var regionId: Int = 0
    /**
     * Stays an empty Address in add mode, so only edit mode has a real addressId for deleteAddress
     * and saveEditedAddress.
     */
    var address: Address = Address()

    override fun createBinding(): ActivityAddressBinding = ActivityAddressBinding.inflate(layoutInflater)

    override fun initListener() {
        // These three views route to onClick below; the back view has its own lambda that only
        // finishes the activity.
        binding.txtSave.setOnClickListener(this)
        binding.llLocation.setOnClickListener(this)
        binding.titleBar.back.setOnClickListener { finish() }
        binding.titleBar.rightTextButton.setOnClickListener(this)
    }

    override fun initView() {
        viewModel = ViewModelProvider(this)[AddressViewModel::class.java]
        observeViewModel(viewModel)

        //获取传递过来的来源
        sourceType = getIntExtra("source")

        if (sourceType == 1) {
            //设置标题
            binding.titleBar.title.text = "编辑收货地址"
            // The delete button is made visible only here, so its onClick branch can normally be
            // reached only in edit mode.
            binding.titleBar.rightTextButton.text = "删除"
            binding.titleBar.rightTextButton.visibility = View.VISIBLE
            // 编辑操作
            val addressStr = getStringExtra("address")
            if (!addressStr.isNullOrEmpty()) {
                // After parsing, the IDs are copied with null mapped to 0, so re-saving without
                // opening the picker sends the original region back.
                address = GsonUtils.fromJson(addressStr, Address::class.java)
                address.let {
                    provinceId = it.provinceId ?: 0
                    cityId = it.cityId ?: 0
                    regionId = it.regionId ?: 0
                    binding.etName.setText(it.name)
                    binding.etPhone.setText(it.phone)
                    binding.etDetailAddress.setText(it.detail)
                    //默认地址
                    binding.switchButton.isChecked = it.isDefault == "1"
                    // Joins province, city and region with no separator, the same way the picker
                    // builds its label.
                    binding.txtLocation.text = String.format("%s%s%s", it.regionDetail!!.province, it.regionDetail!!.city, it.regionDetail!!.region)
                }
            }
        }

        // Every emission is treated as success, whichever of add, edit or delete produced it.
        viewModel.currentString.observe(this) {
            EventBus.getDefault().post(MessageEvent(7))
            finish()
        }

        viewModel.regionResponse.observe(this) {

        }
    }

    override fun initData() {
        getRegions()
    }

    fun submitNewAddress() {
        val addressMap = mapOf(
            "name" to binding.etName.text.toString().trim(),
            "phone" to binding.etPhone.text.toString().trim(),
            "detail" to binding.etDetailAddress.text.toString().trim(),
            "isDefault" to (if (binding.switchButton.isChecked) "1" else "0"),
            "provinceId" to provinceId.toString(),//省id
            "cityId" to cityId.toString(),//市id
            "regionId" to regionId.toString(),//区id
        )
        // Sends no addressId, which is what separates an add from saveEditedAddress.
        viewModel.addAddress(addressMap)
    }

    fun deleteAddress() {
        val map = mutableMapOf<String, String>()
        map["addressId"] = address.addressId.toString()
        viewModel.deleteAddress(map)
    }

    fun saveEditedAddress() {
        val addressMap = mapOf(
            "addressId" to address.addressId.toString(),
            "name" to binding.etName.text.toString().trim(),
            "phone" to binding.etPhone.text.toString().trim(),
            "detail" to binding.etDetailAddress.text.toString().trim(),
            "isDefault" to (if (binding.switchButton.isChecked) "1" else "0"),
            "provinceId" to provinceId.toString(),//省id
            "cityId" to cityId.toString(),//市id
            "regionId" to regionId.toString(),//区id
        )
        viewModel.editAddress(addressMap)
    }

    fun getRegions() {
        viewModel.getRegion()
    }

    fun showRegionPicker() {
        // Reads the last loaded value without waiting for it, so tapping before getRegion returns
        // only shows a toast.
        val regions = viewModel.regionResponse.value
        if (regions == null) {
            createLongToast("地区数据加载中，请稍后再试")
            return
        }

        val provinces = regions.provinces.map { it.label }
        // These lists must stay index-aligned with provinces: cities[i] belongs to provinces[i],
        // and districts[i][j] belongs to cities[i][j].
        val cities = regions.citiesByProvince.map { items -> items.map { it.label } }
        val districts = regions.districtsByCity.map { levels ->
            levels.map { level -> level.map { it.label } }
        }

        val pickerView = OptionsPickerBuilder(this) { index1, index2, index3, _ ->
            val selectedProvince = regions.provinces[index1]
            val selectedCity = regions.citiesByProvince[index1][index2]
            val cityCountry = regions.districtsByCity[index1][index2]
            // A city with no districts has an empty list, so index3 = 0 fails 0 < 0 and the
            // selection falls to the province-and-city branch.
            val selectedDistrict = if (index3 < cityCountry.size) cityCountry[index3] else null

            if (selectedDistrict != null) {
                provinceId = selectedProvince.value
                cityId = selectedCity.value
                regionId = selectedDistrict.value

                val allAddress = selectedProvince.label + selectedCity.label + selectedDistrict.label
                binding.txtLocation.text = allAddress

            } else {
                // Without a district, the province and city IDs change and regionId is reset to 0.
                provinceId = selectedProvince.value
                cityId = selectedCity.value
                regionId = 0

                val allAddress = selectedProvince.label + selectedCity.label
                binding.txtLocation.text = allAddress
            }

        }.setTitleText("选择地区")
            .setDividerColor(resources.getColor(R.color.rgb_666, null))
            .setBgColor(resources.getColor(R.color.white, null))
            .setTitleColor(resources.getColor(R.color.rgb_333, null))
            .setCancelText("取消")
            .setSubmitText("确定")
            .build<String>()

        // Passes the three label levels that the callback's index1, index2 and index3 refer to.
        pickerView.setPicker(provinces, cities, districts)
        pickerView.show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.title_bar_right_button -> {
                //删除操作
                val tipsDialog = TipsDialog()
                val bundle = Bundle().apply {
                    putString("content", "您确定删除该地址吗?")
                }
                tipsDialog.arguments = bundle
                // The dialog only triggers deleteAddress on confirm; cancel does nothing, so the
                // screen stays open.
                tipsDialog.setConfirmCancelListener(object : OnConfirmCancelListener {
                    override fun onConfirm(data: Any?) {
                        deleteAddress()
                    }

                    override fun onCancel() {
                    }
                })
                tipsDialog.show(supportFragmentManager, "tipsDialog")
            }

            R.id.back -> {
                finish()
            }

            R.id.ll_location -> {
                showRegionPicker()
            }

            R.id.txt_save -> {
                // The name and phone checks reject whitespace-only input, matching the trim at submit.
                if (binding.etName.text.isNullOrBlank()) {
                    createLongToast("请填写收货人姓名")
                    return
                }
                if (binding.etPhone.text.isNullOrBlank()) {
                    createLongToast("请填写手机号码")
                    return
                }
                // The location label is empty until a region is picked in add mode, so this check
                // forces a pick before an add.
                if (binding.txtLocation.text.isNullOrEmpty()) {
                    createLongToast("请选择地区")
                    return
                }
                if (binding.etDetailAddress.text.isNullOrEmpty()) {
                    createLongToast("请填写详细地址")
                    return
                }

                // Validation above must pass first, because both submit paths send the trimmed
                // field text without further checks.
                if (sourceType == 0) {
                    submitNewAddress()
                } else {
                    saveEditedAddress()
                }
            }
        }
    }

}
