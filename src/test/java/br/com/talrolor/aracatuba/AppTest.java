/*
 * Robolectric tests that check the generated Manifest and R classes against the app's packaged
 * manifest and resources. All three tests read through one shared application Context and do not
 * depend on each other.
 */
package br.com.talrolor.aracatuba;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachPermissionIsDeclaredInTheManifest() throws Exception {
        // Each public field holds a permission name. getPermissionInfo throws if that name is not
        // declared, which fails the test; a declared permission must also use signature
        // protection.
        for (Field field : Manifest.permission.class.getFields()) {
            PermissionInfo info = context.getPackageManager().getPermissionInfo((String) field.get(null), 0);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        }
    }

    @Test
    public void eachIdNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields hold int arrays and index offsets rather than resource ids, so
            // reading them with getInt or resolving them with getResourceName would not work.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                // For example, R.string.activity_name must resolve to
                // "br.com.talrolor.aracatuba:string/activity_name".
                assertEquals("br.com.talrolor.aracatuba:" + type.getSimpleName() + "/" + field.getName(),
                        resources.getResourceName(field.getInt(null)));
            }
        }
        assertEquals("Aracatuba", context.getString(R.string.activity_name));
    }

    @Test
    public void styleablesReadAViewsAttributes() {
        TypedArray button = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "wide").addAttribute(R.attr.colorScheme, "light")
                .addAttribute(R.attr.scopeUris, "email").build(), R.styleable.SignInButton);
        // The -1 default tells a missing attribute apart from a parsed one. Here the strings
        // "wide" and "light" are each expected to resolve to the value 1.
        assertEquals(1, button.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, button.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertEquals("email", button.getString(R.styleable.SignInButton_scopeUris));
        TypedArray image = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.circleCrop, "true").build(),
                R.styleable.LoadingImageView);
        assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        // A delta of 0 demands an exact match, which works because 1.5 is exactly representable as
        // a float.
        assertEquals(1.5f, image.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertEquals(true, image.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
    }
}
