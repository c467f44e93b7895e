package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.pmw.tinylog.Logger;

public class FrameAnimationDrawable {


    //delay between two frames of the splash animation in milliseconds
    private static final int FRAME_DURATION = 32;
    private static final String FILE_NAME = "splash.ser";

    /**
     * Loads the serialized frames from the assets and animates the given ImageView with them.
     * @param animatedImageView The ImageView that will be animated
     * @param onFinished Run once the animation has finished or the ImageView shows another drawable; may be null
     */
    public static void animateAsset(final ImageView animatedImageView, Runnable onFinished){
        animateFromStart(unserializeFile(animatedImageView.getContext()), animatedImageView, onFinished);
    }

    /**
     * Shows a single frame, recycles the bitmap of the previous one and schedules the next frame. The next frame is
     * decoded while the delay runs; whichever of decoding and delay finishes last moves on to the next frame.
     * @param frames The list of frames we are looping over
     * @param animatedImageView The ImageView we want to animate
     * @param onFinished The Runnable that will be ran once the animation is finished
     * @param currentFrameIndex The current index for the frame drawable we are looping over
     */
    private static void animateFromFrame(final List<FrameAnimationDrawable.Frame> frames, final ImageView animatedImageView, final Runnable onFinished, final int currentFrameIndex){
        final BitmapFactory.Options loadOptions = new BitmapFactory.Options();
        // Decodes every frame at half width and height, a quarter of the pixels; a 1080x1920 frame
        // becomes 540x960.
        loadOptions.inSampleSize = 2;

        // The list must hold at least one frame and the index must be inside it.
        final FrameAnimationDrawable.Frame current = frames.get(currentFrameIndex);
        // Only frame 0 is decoded here; every later frame was decoded in advance by the call for
        // the frame before it.
        if (currentFrameIndex == 0) {
            current.drawable = new BitmapDrawable(animatedImageView.getContext().getResources(), BitmapFactory.decodeByteArray(current.bytes, 0, current.bytes.length, loadOptions));
        } else {
            // Recycling the previous bitmap and resetting its flag keeps at most the shown frame
            // and the next one in memory.
            FrameAnimationDrawable.Frame last = frames.get(currentFrameIndex - 1);
            ((BitmapDrawable)last.drawable).getBitmap().recycle();
            last.drawable = null;
            last.isReady = false;
        }
        animatedImageView.setImageDrawable(current.drawable);
        new Handler().postDelayed(() -> {
            // If the ImageView now shows another drawable, the animation stops and onFinished
            // runs, just as after the last frame.
            if (animatedImageView.getDrawable() == current.drawable && currentFrameIndex + 1 < frames.size()) {
                final FrameAnimationDrawable.Frame next = frames.get(currentFrameIndex + 1);
                // isReady is a handshake between the delay and the decode: the first to finish
                // sets it, the second sees it set and advances.
                if(next.isReady)
                    animateFromFrame(frames, animatedImageView, onFinished, currentFrameIndex+1);
                else
                    next.isReady = true;
            } else if (onFinished != null){
                onFinished.run();
            }
        }, FRAME_DURATION);

        // The last frame has no successor to decode, so only the delay callback remains and it
        // runs onFinished.
        if(currentFrameIndex + 1 < frames.size()){
            new Thread(() -> {
                final FrameAnimationDrawable.Frame next = frames.get(currentFrameIndex + 1);
                next.drawable = new BitmapDrawable(animatedImageView.getContext().getResources(), BitmapFactory.decodeByteArray(next.bytes, 0, next.bytes.length, loadOptions));
                new Handler(Looper.getMainLooper()).post(() -> {
                    if(next.isReady)
                        animateFromFrame(frames, animatedImageView, onFinished, currentFrameIndex+1);
                    else
                        next.isReady = true;
                });
            }).start();
        }
    }

    /**
     * Entry function for starting the animation. Decodes and shows the first frame and decodes the next one.
     * @param f The list of frames we will be looping over
     * @param animatedImageView The ImageView we will be animating
     * @param onFinished the Runnable that will be ran when the animation finishes
     *
     */
    private static void animateFromStart(List<Frame> f, ImageView animatedImageView, Runnable onFinished){
        animateFromFrame(f, animatedImageView, onFinished, 0);
    }

    /**
     * This function is responsible for loading the serialized list of frames
     * @param context The context we wish to get the assets from
     * @return The List of frames we need animated, or null if loading failed
     */
    @SuppressWarnings("unchecked")
    private static ArrayList<Frame> unserializeFile(Context context){
        ArrayList<Frame> deserialized = null;
        // The stream is closed on success and on failure; any exception leaves the result null.
        try(ObjectInputStream inputStream = new ObjectInputStream(context.getAssets().open(FILE_NAME))){
            deserialized = (ArrayList<Frame>) inputStream.readObject();
        } catch (Exception e) {
            Logger.error("Exception in unserialization of FrameAnimationDrawable", e);
        }
        return deserialized;
    }


    public static class Frame implements Serializable{
        byte[] bytes;
        Drawable drawable;
        boolean isReady = false;

        /**
         * Must equal the value the asset was written with, otherwise readObject throws and null is
         * returned.
         */
        private static final long serialVersionUID = -166720792520169840L;
    }
}
