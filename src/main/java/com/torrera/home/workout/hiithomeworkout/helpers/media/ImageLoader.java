/*
 * Loads images into ImageView widgets through Glide, always using MyApp.instance as the request
 * context rather than the view's own context. Every loader builds one Glide request; they differ
 * in scaling (fitCenter, centerCrop), transform (circle crop or RoundedTransformation) and disk
 * caching. The shared placeholderRes and errorRes drawables supply the loading and failure images.
 * The rounded-corner loaders first copy their view, URL and pixel radius into static fields and
 * then build the request from those fields, so the fields keep whatever the latest call passed.
 */
package com.torrera.home.workout.hiithomeworkout.helpers.media;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.helpers.media.transform.RoundedTransformation;

public class ImageLoader {

    /**
     * Both the placeholder and the error image point at the same drawable. Every loader except
     * loadResource uses this placeholder, and loadGif sets no error image.
     */
    private static int placeholderRes = R.drawable.shape_bg5;
    private static int errorRes = R.drawable.shape_bg5;



    public static void loadUrl(ImageView view, String url) {
        // The decoded suffix is appended only when the URL does not already end with it, so
        // calling this on an already-completed URL does not double the suffix; the decoded prefix
        // is then always prepended.
        String urlString = url.endsWith(StringDecoder.decode("")) ? url :url+ StringDecoder.decode("");
        urlString = StringDecoder.decode("")+ urlString;

        // Anything thrown while building or starting this request is caught and discarded, so the
        // caller gets no exception and the view keeps whatever it showed.
        try {
            Glide.with(MyApp.instance)
                    .load(urlString)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(placeholderRes)
                    .error(errorRes)
                    .fitCenter()
                    .into(view);
        }catch (Exception e){}
    }

    public static void loadRounded(ImageView view, String url) {
        ImageLoader.loadRoundedCorners(view, url);
    }
    public static void loadGif( ImageView view,String res) {
        // asGif() makes Glide decode the source as an animated GIF, so a source that is not a GIF
        // fails to load.
        RequestBuilder<?> builder = Glide.with(MyApp.instance).asGif();

        builder.placeholder(placeholderRes)
                .load(res)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    public static void loadBitmap(ImageView view,String url) {
        // This is the same request as loadUrl but with the raw URL and centerCrop, which fills the
        // view and crops the overflow instead of fitting inside it.
        Glide.with(MyApp.instance)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .error(errorRes)
                .centerCrop()
                .into(view);
    }

    public static void loadSmallRounded(ImageView view, String url) {
        ImageLoader.loadSmallRoundedCorners(view, url);
    }

    private static void loadSmallRoundedCorners(ImageView view, String url) {
        // The arguments are stored in static fields before the request is built, so a later call
        // on another thread can replace them mid-way. The radius is 5 dp converted to pixels by
        // DisplayUtils.dpToPx.
        smallRoundTarget = view;
        smallRoundUrl = url;
        smallRoundRadius = DisplayUtils.dpToPx(5f);


        Glide.with(MyApp.instance)
                .load(smallRoundUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .error(errorRes)
                .transform(new RoundedTransformation(smallRoundTarget.getContext(), smallRoundRadius, 0))
                .into(smallRoundTarget);
    }
    /**
     * These three fields hold the arguments of the latest loadSmallRoundedCorners call and are
     * overwritten on every call.
     */
    private static ImageView smallRoundTarget;
    private static String smallRoundUrl;
    private static int smallRoundRadius;


    public static void loadResource(ImageView view, int imageResId) {
        Glide.with(MyApp.instance)
                .load(Integer.valueOf(imageResId))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .into(view);
    }
    private static ImageView circleTarget;
    private static String circleUrl;
    private static int circleRadius;



    public static void loadCircle( ImageView view,String url) {
        Glide.with(MyApp.instance)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(errorRes)
                .placeholder(placeholderRes)
                .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(view);
    }
    private static ImageView plainTarget;
    private static String plainUrl;

    protected static void loadRoundedCorners(ImageView view, String url) {
        roundedTarget = view;
        roundedUrl = url;
        // This radius is 90 dp converted to pixels, much larger than the 5 dp used by
        // loadSmallRoundedCorners.
        roundedRadius = DisplayUtils.dpToPx(90f);
        Glide.with(MyApp.instance)
                .load(roundedUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .error(errorRes)
                .transform(new RoundedTransformation(roundedTarget.getContext(), roundedRadius, 0))
                .into(roundedTarget);
    }
    private static ImageView thumbnailTarget;
    private static String thumbnailUrl;
    private static String thumbnailLastUrl;
    private static ImageView roundedTarget;
    private static String roundedUrl;
    private static int roundedRadius;
    private static ImageView bitmapTarget;
    private static String bitmapUrl;
    private static ImageView roundedSmallTarget;
}
