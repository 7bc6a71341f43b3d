/*
 * Extends the liveness-detection screen so that a successful check saves the captured face images
 * to a JPEG file and returns the file's absolute path to the caller under PARAM_BMP.
 */
package cn.quadavan.maindriver.ui.mine.face;

import android.content.Intent;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.dy.easy.module_face.ui.FaceLiveDetectActivity;
import com.dy.easy.module_face.utils.ImageUtils;

import java.util.HashMap;

/**
 * 采集人脸
 */
public class GatherFaceActivity extends FaceLiveDetectActivity {

    public static final String PARAM_BMP = "photoFileAbsolutePath";

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> base64ImageCropMap, int currentLiveness) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64ImageCropMap, currentLiveness);

        // The screen closes only when the liveness check passes and also reports completion; any
        // other outcome leaves it open.
        if (status == FaceStatusNewEnum.OK && getCompletionStatus()) {
            Intent data = new Intent();
            String filesDir = getFilesDir().getAbsolutePath();
            // A millisecond timestamp name keeps earlier captures in the app's files directory
            // from being overwritten.
            String bmpName = System.currentTimeMillis() + ".jpg";
            String bmpFilesAbsolutePath = ImageUtils.INSTANCE.saveToPath(filesDir, bmpName, base64ImageMap, base64ImageCropMap);
            data.putExtra(PARAM_BMP, bmpFilesAbsolutePath);
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
