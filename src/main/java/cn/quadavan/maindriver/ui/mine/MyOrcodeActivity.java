/*
 * Shows the app's driver id as a QR code next to the driver name. initView encodes the id with
 * zxing's QRCodeWriter at a requested 700 by 700 size, converts the bit matrix to a
 * black-and-white bitmap and sets it on ivOrcode; an empty id skips the image entirely.
 */
package cn.quadavan.maindriver.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.quadavan.maindriver.BaseActivity;
import cn.quadavan.maindriver.R;
import cn.quadavan.maindriver.common.MyApplication;
import cn.quadavan.maindriver.custom.CircleImg;
import cn.quadavan.maindriver.util.StringUtil;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * 使用zxing生成二维码
 *
 */
public class MyOrcodeActivity extends BaseActivity {
    private CircleImg ivUserAvatar;
    private TextView tvNickName;
    private ImageView ivOrcode;
    private MyApplication myApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApp = (MyApplication) getApplicationContext();
        setContentView(R.layout.activity_my_orcode);
        initView();
    }

    private void initView() {
        setTopTitle("二维码");
        ivUserAvatar = findViewById(R.id.ivUserAvatar);
        tvNickName = findViewById(R.id.tvUserName);
        tvNickName.setText(myApp.getDriverName());
        String linkStr = myApp.getDriverId();
        // With an empty id no code is built and ivOrcode is never looked up.
        if (!StringUtil.isEmpty(linkStr)) {
            Bitmap bitmap = generateQRCode(linkStr);
            ivOrcode = findViewById(R.id.ivOrcode);
            ivOrcode.setImageBitmap(bitmap);
        }
    }

    private Bitmap bitMatrix2Bitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        // The variable y walks columns and x walks rows, so matrix.get(y, x) reads column y of row
        // x and the pixel lands at row-major index x * width + y; with width 700, column 3 of row
        // 2 is index 1403.
        for (int y = 0; y < width; y++) {
            for (int x = 0; x < height; x++) {
                if (matrix.get(y, x)) {
                    pixels[x * width + y] = 0xff000000;
                } else {
                    pixels[x * width + y] = 0xffffffff;
                }
            }
        }
        // RGB_565 has no alpha channel, which the opaque black and white values do not need.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private Bitmap generateQRCode(String data) {
        try {
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(data, BarcodeFormat.QR_CODE, 700, 700);
            return bitMatrix2Bitmap(matrix);
        } catch (WriterException ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
