/*
 * Binds one question-and-answer row of a help list, where each ContentDTO's expand flag decides
 * whether the answer shows. A full bind sets the answer's visibility, alpha and arrow icon
 * straight from the flag. A partial bind that carries ARROW_CLICK as its payload animates the
 * answer's alpha toward the new state over shortAnimationDuration milliseconds. The caller must
 * flip the flag before it asks for the payload refresh, because both bind paths only read the
 * flag.
 */
package com.welravik.zujiya.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.welravik.zujiya.R;
import com.welravik.zujiya.bean.ContentDTO;
import com.welravik.zujiya.binding.BaseBindingAdapter;
import com.welravik.zujiya.binding.BaseBindingHolder;
import com.welravik.zujiya.databinding.ItemHelpCenterChildBinding;

import java.util.List;

public class HelpCenterChildAdapter extends BaseBindingAdapter<ContentDTO, ItemHelpCenterChildBinding> {
    /**
     * Payload marking a partial refresh after the arrow was tapped; bindViewPayloads casts every
     * payload to int and compares it with this value.
     */
    public static final int ARROW_CLICK = 1;
    /**
     * Fade length in milliseconds, used for both expanding and collapsing.
     */
    private int shortAnimationDuration = 200;

    public HelpCenterChildAdapter(int layoutId) {
        super(layoutId);
    }

    public HelpCenterChildAdapter(int layoutId, List<ContentDTO> mDatas) {
        super(layoutId, mDatas);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, ContentDTO item, ItemHelpCenterChildBinding binding, int position) {
        binding.tvQuestion.setText(item.getQuestion());
        binding.tvAnswer.setText(item.getAnswer());
        // Visibility and alpha are set together, so a recycled row that was mid-fade starts out
        // matching its own flag: e.g. expanded gives VISIBLE and 1, collapsed gives GONE and 0.
        binding.tvAnswer.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        binding.tvAnswer.setAlpha(item.isExpand() ? 1f : 0f);
        binding.ivDetail.setImageResource(item.isExpand() ? R.mipmap.arrow_up : R.mipmap.arrow_right);
        // Only registers iv_detail for child-click dispatch to the hosting list; the toggle itself
        // happens in the parent adapter's listener.
        holder.addOnClickListener(R.id.iv_detail);
    }

    @Override

    protected void bindViewPayloads(BaseBindingHolder holder, ContentDTO item, ItemHelpCenterChildBinding binding, int position, List<Object> payloads) {
        for (Object o : payloads) {
            // Every payload must be an Integer; any other payload type throws ClassCastException
            // on this cast.
            int id = (int) o;
            switch (id) {
                case ARROW_CLICK:

                    if (item.isExpand()) {
                        binding.ivDetail.setImageResource(R.mipmap.arrow_up);
                        // Expanding: the arrow points up at once, while VISIBLE is only applied by
                        // the listener once the 200 ms alpha animation ends.
                        binding.tvAnswer.animate()
                                .alpha(1f)
                                .setDuration(shortAnimationDuration)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        binding.tvAnswer.setVisibility(View.VISIBLE);
                                    }
                                });
                    } else {
                        binding.ivDetail.setImageResource(R.mipmap.arrow_right);
                        // Collapsing: the answer fades to alpha 0 first and only then becomes
                        // GONE, so the row keeps its height until the fade ends.
                        binding.tvAnswer.animate()
                                .alpha(0f)
                                .setDuration(shortAnimationDuration)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        binding.tvAnswer.setVisibility(View.GONE);
                                    }
                                });
                    }
                    break;
            }
        }
    }
}
