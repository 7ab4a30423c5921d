package com.android.speaking.utils;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PickerViewUtils {
    /**
     * 显示三级地址选择器
     *
     * @param context         上下文
     * @param title           title内容
     * @param options1Items   需要显示的第1级数据
     * @param options2Items   需要显示的第2级数据
     * @param options3Items   需要显示的第3级数据
     * @param option1         第1级当前选中数据的 index
     * @param option2         第2级当前选中数据的 index
     * @param option3         第3级当前选中数据的 index
     * @param listener        监听器
     * @param <T>             具体显示数据类型
     * @return OptionPicker的实例
     */
    public static <T extends IPickerViewData> OptionsPickerView<T> showAddressPickerView(Context context, String title,
                                                                                         List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items,
                                                                                         int option1, int option2, int option3,
                                                                                         OnOptionsSelectListener listener) {
        // The selected indices must be valid for the lists passed to setPicker below, at every
        // level.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, listener)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.GRAY)//取消按钮文字颜色
                .setContentTextSize(16)//滚轮文字大小
                .setSelectOptions(option1, option2, option3);
        OptionsPickerView<T> view = builder.build();
        // The nested lists are parallel: options2Items.get(i) holds the children of
        // options1Items.get(i), and options3Items follows the same rule one level down. The data
        // is set after build() and before show(), so the wheels are filled when they appear.
        view.setPicker(options1Items, options2Items, options3Items);
        view.show();
        // The view is returned so the caller can dismiss it or reload its data later.
        return view;
    }
}
