/*
 * Binds each HomeLastCheckResponse to a row of item_home_check_data: the check time, the high, low
 * and pulse readings each followed by a label and unit, and a status badge. The label text depends
 * on the device language, which is checked again for every row. The badge's text and background
 * both come from the numeric status code.
 */
package com.ralrerex.bloodpressure.adapter;

import android.content.res.Configuration;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrerex.bloodpressure.R;
import com.ralrerex.bloodpressure.model.response.HomeLastCheckResponse;

import java.util.Locale;

public class CheckDataAdapter extends BaseQuickAdapter<HomeLastCheckResponse, BaseViewHolder> {

    public CheckDataAdapter() {
        super(R.layout.item_home_check_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLastCheckResponse item) {

        Configuration configuration = mContext.getResources().getConfiguration();
        Locale locale = configuration.locale;
        Log.d("locale", locale.getLanguage());
        // For a Chinese locale the labels are hard-coded Chinese text; otherwise they come from
        // string resources. For example, a high reading of 120 in the Chinese case becomes "120",
        // a line break, the label, another line break and "mmHg".
        boolean chinese = locale.getLanguage().contains("zh");

        helper.setText(R.id.dt_time, item.getCreateTime())
                .setText(R.id.tv_high, item.getHighmmHg() + (chinese ? ("\n" + "高压\nmmHg") : ("\n" + mContext.getString(R.string.s_high_press_unit))))
                .setText(R.id.tv_low, item.getLowmmHg() + (chinese ? ("\n" + "低压\nmmHg") : ("\n" + mContext.getString(R.string.s_low_press_unit))))
                .setText(R.id.tv_heart, item.getHeartRate() + (chinese ? ("\n" + "脉搏\n次/min") : ("\n" + mContext.getString(R.string.s_heart_radio_unit))));

        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only codes 0, 1 and 2 have their own text and drawable: 0 is normal, 1 is high and 2 is
        // low. Any other value, negative ones included, falls to the error text and error
        // background.
        switch (item.getmmHgStatus()) {

            case 0:
                tvStatus.setText(mContext.getString(R.string.s_normal));
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_data_normal));
                break;
            case 1:
                tvStatus.setText(mContext.getString(R.string.s_high_side));
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_data_high));
                break;
            case 2:
                tvStatus.setText(mContext.getString(R.string.s_low_side));
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_data_low));
                break;
            default:
                tvStatus.setText(mContext.getString(R.string.s_error));
                tvStatus.setBackground(mContext.getResources().getDrawable(R.drawable.shape_data_err));
                break;
        }
    }
}
