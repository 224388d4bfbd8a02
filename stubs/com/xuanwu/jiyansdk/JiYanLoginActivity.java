// Stand-in for the one-tap sign-in screen of com.xuanwu.jiyansdk (JiYan carrier one-tap sign-in SDK, not served by any registry).
package com.xuanwu.jiyansdk;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xuanwu.jiyansdk.ui.CustomUIConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * One-tap sign-in screen laid out from CustomUIConfig: navigation bar, logo, masked number,
 * slogan, one-tap button, switch-account text, the app's own view, and the clauses with their
 * check box at the bottom. Needs a manifest entry.
 */
public class JiYanLoginActivity extends Activity {
    private static WeakReference<JiYanLoginActivity> sShown;

    private CheckBox mClauseCheck;

    static void finishShown() {
        JiYanLoginActivity activity = sShown == null ? null : sShown.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sShown = new WeakReference<>(this);
        getWindow().setStatusBarColor(CustomUIConfig.statusBarColor);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (CustomUIConfig.backgroundImgID != 0) {
            root.setBackgroundResource(CustomUIConfig.backgroundImgID);
        }
        if (!CustomUIConfig.navHidden) {
            root.addView(navBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        FrameLayout page = new FrameLayout(this);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (CustomUIConfig.logoImgID != 0) {
            ImageView logo = new ImageView(this);
            logo.setImageResource(CustomUIConfig.logoImgID);
            page.addView(logo, at(dp(CustomUIConfig.logoWidth), dp(CustomUIConfig.logoHeight), CustomUIConfig.logoOffsetY));
        }

        TextView number = text(AuthHelper.sMaskedNumber, CustomUIConfig.numberSize, CustomUIConfig.numberColor,
                CustomUIConfig.numberBold);
        page.addView(number, at(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                CustomUIConfig.numberOffsetY));

        if (!CustomUIConfig.sloganHidden) {
            String slogan = CustomUIConfig.sloganText != null ? CustomUIConfig.sloganText : defaultSlogan();
            page.addView(text(slogan, 12, Color.GRAY, CustomUIConfig.sloganFontBold),
                    at(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, CustomUIConfig.sloganOffsetY));
        }

        Button login = new Button(this);
        login.setAllCaps(false);
        login.setText(CustomUIConfig.loginBtnText);
        login.setTextSize(TypedValue.COMPLEX_UNIT_SP, CustomUIConfig.loginBtnTextSize);
        login.setTextColor(CustomUIConfig.loginBtnTextColor);
        login.setTypeface(null, CustomUIConfig.loginBtnTextBold ? Typeface.BOLD : Typeface.NORMAL);
        if (CustomUIConfig.loginBtnImgID != 0) {
            login.setBackgroundResource(CustomUIConfig.loginBtnImgID);
        } else {
            login.setBackgroundColor(Color.parseColor("#0F7DEB"));
        }
        login.setOnClickListener(v -> oneTap());
        page.addView(login, at(dp(CustomUIConfig.loginBtnWidth), dp(CustomUIConfig.loginBtnHeight),
                CustomUIConfig.loginBtnOffsetY));

        if (!CustomUIConfig.switchAccHidden) {
            TextView switchAccount = text(CustomUIConfig.switchAccText, 14, CustomUIConfig.switchAccTextColor,
                    CustomUIConfig.switchAccTextBold);
            switchAccount.setOnClickListener(v -> {
                if (AuthHelper.sLoginCallback != null) {
                    AuthHelper.sLoginCallback.clickedSwitchAccountButton();
                }
            });
            page.addView(switchAccount, at(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    CustomUIConfig.switchAccOffsetY));
        }

        if (CustomUIConfig.customeWidgetCallback != null) {
            View custom = CustomUIConfig.customeWidgetCallback.handler(this);
            if (custom != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
                params.leftMargin = dp(CustomUIConfig.customeWidgetOffsetX);
                params.topMargin = dp(CustomUIConfig.customeWidgetOffsetY);
                page.addView(custom, params);
            }
        }

        FrameLayout.LayoutParams clauseParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        clauseParams.bottomMargin = dp(CustomUIConfig.clauseOffsetBY);
        page.addView(clauses(), clauseParams);

        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sShown != null && sShown.get() == this) {
            sShown = null;
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (AuthHelper.sLoginCallback != null) {
            AuthHelper.sLoginCallback.clickedCloseButton();
        }
        finish();
    }

    private void oneTap() {
        if (mClauseCheck != null && !mClauseCheck.isChecked()) {
            Toast.makeText(this, CustomUIConfig.agreeServiceItems, Toast.LENGTH_SHORT).show();
            return;
        }
        if (AuthHelper.sLoginCallback != null) {
            AuthHelper.sLoginCallback.oneClickLoginCompletion(AuthHelper.newToken());
        }
    }

    private View navBar() {
        FrameLayout nav = new FrameLayout(this);
        nav.setBackgroundColor(CustomUIConfig.navColor);
        TextView title = text(CustomUIConfig.navText, 17, CustomUIConfig.navTextColor, false);
        nav.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (!CustomUIConfig.navReturnImgHidden) {
            View back;
            if (CustomUIConfig.navReturnImgID != 0) {
                ImageView image = new ImageView(this);
                image.setImageResource(CustomUIConfig.navReturnImgID);
                back = image;
            } else {
                back = text("返回", 15, CustomUIConfig.navTextColor, false);
            }
            back.setPadding(dp(12), 0, dp(12), 0);
            back.setOnClickListener(v -> close());
            int side = CustomUIConfig.navReturnImgAlignParentLeft ? Gravity.START : Gravity.END;
            nav.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, side | Gravity.CENTER_VERTICAL));
        }
        return nav;
    }

    /** Check box and the clause text: clauseString with each {*} replaced by a clause title linking to its page. */
    private View clauses() {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER);
        row.setPadding(dp(24), 0, dp(24), 0);
        if (!CustomUIConfig.clauseCheckHidden) {
            mClauseCheck = new CheckBox(this);
            mClauseCheck.setChecked(CustomUIConfig.clauseCheckState);
            if (CustomUIConfig.clauseCheckedImgID != 0 && CustomUIConfig.clauseUncheckedImgID != 0) {
                StateListDrawable box = new StateListDrawable();
                box.addState(new int[]{android.R.attr.state_checked}, getDrawable(CustomUIConfig.clauseCheckedImgID));
                box.addState(new int[]{}, getDrawable(CustomUIConfig.clauseUncheckedImgID));
                mClauseCheck.setButtonDrawable(box);
            }
            row.addView(mClauseCheck);
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String template = CustomUIConfig.clauseString;
        if (template == null) {
            StringBuilder all = new StringBuilder("登录即同意");
            for (int i = 0; i < CustomUIConfig.clauseArray.size(); i++) {
                all.append(i == 0 ? "{*}" : "、{*}");
            }
            template = all.toString();
        }
        String[] parts = template.split("\\{\\*\\}", -1);
        int index = 0;
        for (Map.Entry<String, String> clause : CustomUIConfig.clauseArray.entrySet()) {
            if (index >= parts.length - 1) {
                break;
            }
            text.append(parts[index++]);
            int start = text.length();
            text.append(clause.getKey());
            final String url = clause.getValue();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // No browser: the clause stays unopened.
                    }
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(CustomUIConfig.clauseColor);
                    paint.setUnderlineText(CustomUIConfig.clauseUnderLine);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        while (index < parts.length) {
            text.append(parts[index++]);
        }
        text.setSpan(new ForegroundColorSpan(CustomUIConfig.clauseBaseColor), 0, text.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView clauseText = text(null, CustomUIConfig.clauseTextSize, CustomUIConfig.clauseBaseColor,
                CustomUIConfig.clauseTextBold);
        clauseText.setText(text);
        clauseText.setMovementMethod(LinkMovementMethod.getInstance());
        row.addView(clauseText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    private String defaultSlogan() {
        String operator = com.xuanwu.jiyansdk.utils.OperatorType.getString(
                com.xuanwu.jiyansdk.utils.NetworkInfo.getOperatorType(this));
        if ("telecom".equals(operator)) {
            return "中国电信提供认证服务";
        } else if ("unicom".equals(operator)) {
            return "中国联通提供认证服务";
        }
        return "中国移动提供认证服务";
    }

    private TextView text(CharSequence value, int sp, int color, boolean bold) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER_VERTICAL);
        if (bold) {
            view.setTypeface(null, Typeface.BOLD);
        }
        return view;
    }

    private FrameLayout.LayoutParams at(int width, int height, int offsetYdp) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = dp(offsetYdp);
        return params;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
