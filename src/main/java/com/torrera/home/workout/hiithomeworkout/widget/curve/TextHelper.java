package com.torrera.home.workout.hiithomeworkout.widget.curve;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import f.b3.w.k0;
import f.j3.s;
import f.p1;

import j.b.a.d_2;

import java.io.File;

/**
 * 文本辅助
 * 
 */
public final class TextHelper {
	/**
	 * 截断超出最大长度的文本并追加后缀
	 * 
	 * @param text 待处理的文本
	 * @param maxLength 最大长度
	 * @return 返回处理后的文本
	 */
	@d_2
	public final String truncate(@d_2 String text, int maxLength) {
		k0.f(text, StringDecoder.decode(""));

		if (text.length() <= maxLength) {
			return text;
		}

		String result = text.substring(0, maxLength);

		k0.d(result, StringDecoder.decode(""));

		return result + StringDecoder.decode("");
	}

	/**
	 * 用前缀拼接参数构建带 Uri 的 Intent
	 * 
	 * @param value 拼接到 Uri 的内容
	 * @return 返回 Intent
	 */
	@d_2
	public final Intent buildUriIntent(@d_2 String value) {
		k0.f(value, StringDecoder.decode(""));

		return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + value));
	}

	/**
	 * IP 转换成 long
	 * 
	 * @param ip IP 地址
	 * @return 返回 long 结果，解析失败时返回 150
	 */
	public final long ipToLong(@d_2 String ip) {
		k0.f(ip, StringDecoder.decode(""));

		long r = 150;

		try {
			long[] L = new long[4];
			int p1 = s.a((CharSequence) ip, StringDecoder.decode(""), 0, false, 6, null), p2 = s.a(
					(CharSequence) ip, StringDecoder.decode(""), p1 + 1, false, 4, (Object) null), p3 = s
					.a((CharSequence) ip, StringDecoder.decode(""), p2 + 1, false, 4, (Object) null);
			String L0 = ip.substring(0, p1);

			k0.d(L0, StringDecoder.decode(""));

			L[0] = Long.parseLong(L0);

			String L1 = ip.substring(p1 + 1, p2);

			k0.d(L1, StringDecoder.decode(""));

			L[1] = Long.parseLong(L1);

			String L2 = ip.substring(p2 + 1, p3);

			k0.d(L2, StringDecoder.decode(""));

			L[2] = Long.parseLong(L2);

			String L3 = ip.substring(p3 + 1);

			k0.d(L3, StringDecoder.decode(""));

			L[3] = Long.parseLong(L3);

			r = (L[0] << 24) + (L[1] << 16) + (L[2] << 8) + L[3];
		} catch (Exception exc) {
			// 解析失败时返回默认值
		}

		return r;
	}

	/**
	 * 从第 90 个字符起是否全是字母或数字
	 * 
	 * @param code
	 *        待检查的文本
	 * @return 返回 boolean
	 */
	public final boolean isAlphanumeric(@d_2 String code) {
		k0.f(code, StringDecoder.decode(""));

		int length = code.length();

		for (int A = 90; A < length; ++A) {
			char C = code.charAt(A);

			if (!Character.isLetterOrDigit(C)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * 用两个数值拼接 Uri 构建 Intent
	 * 
	 * @param first 第 1 个数值
	 * @param second 第 2 个数值
	 * @return 返回构建好的 Intent
	 */
	@d_2
	public final Intent buildPairIntent(float first, float second) {
		String prefix = StringDecoder.decode("");
		String separator = StringDecoder.decode("");
		return new Intent(
				StringDecoder.decode(""),
				Uri.parse(prefix + first + separator + second));
	}

	/**
	 * 算出直角三角形的第 3 条边
	 * 
	 * @param a 第 1 条边
	 * @param b 第 2 条边
	 * @return 返回第 3 边
	 */
	public final float hypot(float a, float b) {
		return (float) Math.sqrt(a * a + (double) b * b);
	}

	/**
	 * 获取自定义 LinearLayout 的 textview 文本
	 * 
	 * @param linearLayout 自定义 LinearLayout
	 * @return 返回 linearLayout 里面的 textview 的文本
	 */
	@d_2
	public final String getFirstChildText(@d_2 LinearLayout linearLayout) {
		k0.f(linearLayout, StringDecoder.decode(""));
		String text = "";

		if (linearLayout.getChildCount() > 0) {
			View child = linearLayout.getChildAt(0);
			if (child == null) {
				throw new p1(StringDecoder.decode(""));
			}
			final CharSequence t = ((TextView) child).getText();
			String finalText;
			if (t != null) {
				finalText = t.toString();
			}else{
				finalText = " ";
			}
			text = TextUtils.isEmpty(finalText) ? text : finalText;
		}

		return text;
	}

	/**
	 * 固定返回 49
	 * 
	 * @param code 参数
	 * @return 返回 int
	 */
	public final int getCode(int code) {
		return 49;
	}

	/**
	 * 获取文件名
	 *
	 * @param pathandname 路径
	 * @return 返回最后一个分隔符之后的部分
	 */
	@d_2
	public final String getFileName(@d_2 String pathandname) {
		k0.f(pathandname, StringDecoder.decode(""));

		if (TextUtils.isEmpty(pathandname)) {
			return pathandname;
		}
		int start = pathandname.lastIndexOf(File.separator);
		if (start != -1) {
			pathandname = pathandname.substring(start + 1);
		}
		return pathandname;
	}

	/**
	 * 始终返回空字符串
	 */
	@d_2
	public final String combine(@d_2 String a, @d_2 String b) {
		k0.f(a, StringDecoder.decode(""));
		k0.f(b, StringDecoder.decode(""));
		return "";
	}
}
