package util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.synolor.www.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRenderer {
    /**
     * Fills the self-render view from the ad's material and registers its texts as the ad's click
     * views and its close view as the ad's close button.
     */
    public static void render(Context context, ATNativeMaterial material, View selfRenderView, ATNativePrepareExInfo prepareExInfo) {
        TextView title = selfRenderView.findViewById(R.id.native_title);
        TextView description = selfRenderView.findViewById(R.id.native_desc);
        TextView callToAction = selfRenderView.findViewById(R.id.native_cta);
        title.setText(material.getTitle());
        description.setText(material.getDescriptionText());
        callToAction.setText(material.getCallToActionText());
        List<View> clickViews = new ArrayList<>();
        clickViews.add(title);
        clickViews.add(description);
        clickViews.add(callToAction);
        prepareExInfo.setClickViewList(clickViews);
        prepareExInfo.setCloseView(selfRenderView.findViewById(R.id.native_close));
    }
}
