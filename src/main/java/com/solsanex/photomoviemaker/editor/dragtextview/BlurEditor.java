/*
 * Holds a blur-with-focus edit as six strings in a settings array indexed by BlurParam ordinals,
 * and renders that edit onto a bitmap. The fragment builds three type buttons and a FocusView over
 * the image. Each FocusView change comes back through onFocusChanged, which rewrites the array and
 * calls rerender. Rendering reaches the static applyBlur through applyFilter. applyBlur keeps a
 * sharp region, shaped by a template texture placed and rotated at the focus rectangle, over a
 * blurred copy of the whole image.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapLoader;
import unnamed.DragTouchListener;
import unnamed.RenderScriptBlur;

public class BlurEditor extends BaseEditFragment implements FocusView.FocusListener
{
    /**
     * Each constant's ordinal is its index in the settings array, so adding or reordering
     * constants shifts every stored value. RECT_* values are fractions of the image width and
     * height, and ROTATION is in degrees as Canvas.rotate takes it.
     */
    public enum BlurParam
    {
        TYPE,
        RECT_L,
        RECT_T,
        RECT_R,
        RECT_B,
        ROTATION,
    }
    public FocusView focusView;
    public List<ImageView> typeButtons;

    public String[] settings;
    protected BlurEditor()
    {
        super(null);
        enableRendering();
    }

    /**
     * Type 0 returns the input untouched, and types 1 and 2 pick different templates and sizes.
     * For any other type the template stays null and the scale call fails into the catch. Every
     * exception, including a parse failure or a zero-sized focus rectangle that Bitmap creation
     * rejects, returns the input unchanged.
     */
    public static Bitmap applyBlur(Bitmap bitmap, Context context, String[] settings)
    {
        try
        {
            int type = Integer.parseInt(getSettingValue(settings, BlurParam.TYPE));
            if (type == 0)
            {
                return bitmap;
            }
            RectF focusRect = new RectF();
            float l = Float.parseFloat(getSettingValue(settings, BlurParam.RECT_L));
            float t = Float.parseFloat(getSettingValue(settings, BlurParam.RECT_T));
            float r = Float.parseFloat(getSettingValue(settings, BlurParam.RECT_R));
            float b = Float.parseFloat(getSettingValue(settings, BlurParam.RECT_B));
            float rotation = Float.parseFloat(getSettingValue(settings, BlurParam.ROTATION));

            // Scales the normalized rectangle to pixels: 0.25, 0.25, 0.75, 0.75 on a 1000x800
            // image gives 250, 200, 750, 600.
            focusRect.set(l * bitmap.getWidth(), t * bitmap.getHeight(),
                    r * bitmap.getWidth(), b * bitmap.getHeight());

            int templateTexWidth = 0;
            int templateTexHeight = 0;
            Bitmap blurTemplateTexture = null;
            if (type == 1)
            {
                blurTemplateTexture = new BitmapLoader(context).loadBitmap(
                                R.drawable.vmedtrblrr);
                // Type 1 doubles both sides, so the 500x400 rectangle above gives a 1000x800
                // template.
                templateTexWidth = Math.round(focusRect.width() * 2.0f);
                templateTexHeight = Math.round(focusRect.height() * 2.0f);
            }
            else if (type == 2)
            {
                blurTemplateTexture = new BitmapLoader(context).loadBitmap(
                        R.drawable.vmedtrblr);
                // Type 2 keeps the rectangle width and doubles only the height, giving 500x800 for
                // the same rectangle.
                templateTexWidth = Math.round(focusRect.width());
                templateTexHeight = Math.round(focusRect.height() * 2.0f);
            }

            Bitmap scaledTexture = Bitmap.createScaledBitmap(blurTemplateTexture, templateTexWidth, templateTexHeight, true);
            // createScaledBitmap can hand back the same object when the size already matches, so
            // the original is recycled only when a new bitmap came back.
            if (blurTemplateTexture != scaledTexture)
            {
                blurTemplateTexture.recycle();
                blurTemplateTexture = scaledTexture;
                scaledTexture = null;
            }

            Bitmap textureBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas textureCanvas = new Canvas(textureBitmap);
            textureCanvas.drawColor(Color.TRANSPARENT);
            textureCanvas.save();
            // Rotation pivots on the focus centre, and the template is centred there. In the
            // example a 1000x800 template lands at 0,0 and a 500x800 one at 250,0 before rotating.
            // restore drops the rotation for any later drawing.
            textureCanvas.rotate(rotation, focusRect.centerX(), focusRect.centerY());
            textureCanvas.drawBitmap(blurTemplateTexture, focusRect.centerX() - blurTemplateTexture.getWidth() / 2.0f,
                    focusRect.centerY() - blurTemplateTexture.getHeight() / 2.0f, null);
            textureCanvas.restore();
            blurTemplateTexture.recycle();
            blurTemplateTexture = null;

            // Combines the input with the template layer. The layer is recycled afterward unless
            // applyMask returned that same bitmap or it is the input.
            Bitmap res = BitmapLoader.applyMask(bitmap, textureBitmap);
            if (textureBitmap != res && textureBitmap != bitmap)
            {
                textureBitmap.recycle();
                textureBitmap = null;
            }

            RenderScriptBlur renderScriptBlur = new RenderScriptBlur(context);
            // Blurs the whole input at a fixed radius of 10, and the RenderScriptBlur instance is
            // released right after this single use.
            Bitmap blurredBitmap = renderScriptBlur.blur(bitmap, 10.0f);
            renderScriptBlur.release();

            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas = new Canvas(output);

            // The blurred copy is the base and the applyMask result is drawn over it, so wherever
            // that result is transparent the blur shows through.
            canvas.drawBitmap(blurredBitmap, 0, 0, null);
            canvas.drawBitmap(res, 0, 0, null);

            // Intermediates are recycled only when they are distinct from both the returned output
            // and the caller's input, which the caller still uses.
            if (blurredBitmap != output && blurredBitmap != bitmap)
            {
                blurredBitmap.recycle();
                blurredBitmap = null;
            }
            if (res != output && res != bitmap)
            {
                res.recycle();
                res = null;
            }
            return output;
        }
        catch (Exception e)
        {
            return bitmap;
        }
    }

    /**
     * Writes "0" into every slot, so TYPE becomes 0 and applyBlur passes images through unchanged.
     * The array length is used as given, not checked against BlurParam.
     */
    public static void resetSettings(String[] settings)
    {
        for (int i = 0; i < settings.length; i++)
        {
            if (i == BlurParam.TYPE.ordinal())
            {
                settings[i] = Integer.toString(0);
            }
            else
            {
                settings[i] = "0";
            }
        }
    }

    public final String getSetting(BlurParam param)
    {
        return getSettingValue(settings, param);
    }
    public static String getSettingValue(String[] settings, BlurParam param)
    {
        return settings[param.ordinal()];
    }

    public String[] getSettings()
    {
        return settings;
    }
    /**
     * Tints the button whose Integer tag equals type with the contrast colour and clears the tint
     * on the others. Tags 0 to 2 come from onViewCreated and match the TYPE values.
     */
    public final void updateSelection(int type)
    {
        final int selectedColor = activity.getResources().getColor(R.color.contrastcol);
        for (int i = 0; i < typeButtons.size(); i++)
        {
            if (type == (Integer) typeButtons.get(i).getTag())
            {
                ImageViewCompat.setImageTintList(
                        typeButtons.get(i),
                        ColorStateList.valueOf(selectedColor));

            }
            else
            {
                ImageViewCompat.setImageTintList(
                        typeButtons.get(i),
                        null);
            }
        }
    }
    public final void setSetting(BlurParam paramName, String paramValue)
    {
        settings[paramName.ordinal()] = paramValue;
    }
    /**
     * Seeds the FocusView from the current settings, so settings must already hold parseable
     * values here. super.onViewCreated runs last, after these views exist.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        navHandle.nextButton.setVisibility(View.GONE);

        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.video_editor_blr, contentFrame);

        typeButtons = new ArrayList<ImageView>();

        ImageView normalFocusButton = contentFrame.findViewById(R.id.story_ivblr);
        ImageView circularFocusButton = contentFrame.findViewById(R.id.iv_storyblr);
        ImageView linePerpFocusButton = contentFrame.findViewById(R.id.ivstoryblr);

        normalFocusButton.setTag(0);
        circularFocusButton.setTag(1);
        linePerpFocusButton.setTag(2);

        typeButtons.add(normalFocusButton);
        typeButtons.add(circularFocusButton);
        typeButtons.add(linePerpFocusButton);
        for (int i = 0; i < typeButtons.size(); i++)
        {
            setupTouch(typeButtons.get(i));
            typeButtons.get(i).setOnTouchListener(new DragTouchListener());
            typeButtons.get(i).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A click sets only the FocusView type and the tints. The settings array is
                    // written through onFocusChanged, not here.
                    int type = (int) v.getTag();
                    focusView.setFocusType(type);
                    updateSelection(type);
                }
            });
        }
        // filteredView is added before focusView, so the focus overlay is drawn above the rendered
        // image.
        filteredView = new ImageView(activity);
        mainImageFrame.addView(filteredView);
        focusView = new FocusView(activity);

        int type = Integer.parseInt(getSetting(BlurParam.TYPE));
        float l = Float.parseFloat(getSetting(BlurParam.RECT_L));
        float t = Float.parseFloat(getSetting(BlurParam.RECT_T));
        float r = Float.parseFloat(getSetting(BlurParam.RECT_R));
        float b = Float.parseFloat(getSetting(BlurParam.RECT_B));
        float rotation = Float.parseFloat(getSetting(BlurParam.ROTATION));

        focusView.setFocusType(type);
        focusView.setDefaultNormalizedFocusRect(new RectF(l, t, r, b));
        focusView.setDefaultRotation(rotation);
        focusView.setFocusListener(this);

        mainImageFrame.addView(focusView);

        updateFilteredView();
        updateSelection(type);

        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onFocusChanged(int type, float l, float t, float r, float b, float rotation, FocusView view)
    {
        // Every callback rewrites all six slots, in the string form that applyBlur and
        // onViewCreated parse back, then triggers a rerender.
        setSetting(BlurParam.TYPE, Integer.toString(type));
        setSetting(BlurParam.RECT_L, Float.toString(l));
        setSetting(BlurParam.RECT_T, Float.toString(t));
        setSetting(BlurParam.RECT_R, Float.toString(r));
        setSetting(BlurParam.RECT_B, Float.toString(b));
        setSetting(BlurParam.ROTATION, Float.toString(rotation));

        rerender();
    }
    @Override
    public Bitmap applyFilter(Bitmap inputBitmap)
    {
        return applyBlur(inputBitmap, activity, settings);
    }
}
