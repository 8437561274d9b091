/*
 * Static helpers that apply shared settings to a PictureSelectionModel: applyCropStyle turns on a
 * fixed square crop with a circular mask, and applyCommonConfig sets the image engine, window
 * animations, paging, orientation and preview behaviour. Both change the model they receive and
 * return that same object, so a caller can apply either or both and keep chaining builder calls.
 */
package picker;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;

import app.config.AppResources;

/**
 * @describe PictureSelector 相关配置
 */
public class PictureSelectionConfig {

    /**
     * The crop frame is locked to 1:1 and cannot be dragged or rotated, only scaled, and the
     * circular dimmed layer marks the round area. Output is cut at quality 100 and sized 500 by
     * 500. The dim color #80000000 is black at alpha 0x80, about half opacity, and the circle
     * border uses the app theme color.
     */
    public static PictureSelectionModel applyCropStyle(Context mContext, PictureSelectionModel model) {
        model.isEnableCrop(true)
                .withAspectRatio(1, 1)
                .isMultipleSkipCrop(true)//多图裁剪是否支持跳过
                .isMultipleRecyclerAnimation(true)//多图裁剪底部列表显示动画效果
                .hideBottomControls(true)//是否隐藏uCrop工具栏
                .freeStyleCropEnabled(false)//裁剪框是否可拖拽
                .circleDimmedLayer(true)//是否圆形裁剪
                .showCropFrame(false)//是否显示裁剪矩形边框
                .showCropGrid(false)//是否显示裁剪矩形网格
                .isDragFrame(false)//是否可拖动裁剪框(固定)
                .setCropDimmedColor(Color.parseColor("#80000000"))
                .setCircleDimmedBorderColor(ContextCompat.getColor(mContext, AppResources.Colors.theme_color))
                .setCircleStrokeWidth(4)//圆形图片描边大小
                .cutOutQuality(100)
                .cropImageWideHigh(500, 500)//裁剪宽高
                .rotateEnabled(false)//是否旋转
                .scaleEnabled(true);//是否可放大缩小
        return model;
    }


    public static PictureSelectionModel applyCommonConfig(PictureSelectionModel model) {
        // Uses the shared GlideImageEngine instance. closeAndroidQChangeVideoWH receives true only
        // below Android Q, because its argument negates checkedAndroid_Q, while
        // closeAndroidQChangeWH is always true. The grid shows 4 columns.
        model.imageEngine(GlideImageEngine.getInstance())//图片加载引擎
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(AppResources.Anims.activity_common_anim_in, AppResources.Anims.activity_common_anim_out))//设置自定义相册启动退出动画
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)
                .isPageStrategy(true)// 是否开启分页策略
                .setRecyclerAnimationMode(-1)// RecyclerView动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(false)
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView自动回到顶部
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .closeAndroidQChangeWH(true)
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//屏幕方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .setButtonFeatures(259)//设置底部富文本按钮构成
                .isOpenClickSound(false)// 是否开启点击声音
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .imageSpanCount(4);

        return model;
    }

}
