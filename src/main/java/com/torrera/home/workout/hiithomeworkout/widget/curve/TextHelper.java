package com.torrera.home.workout.hiithomeworkout.widget.curve;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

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
	@NotNull
	public final String truncate(@NotNull String text, int maxLength) {
		Intrinsics.checkNotNullParameter(text, StringDecoder.decode(""));

		if (text.length() <= maxLength) {
			return text;
		}

		String result = text.substring(0, maxLength);

		Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));

		return result + StringDecoder.decode("");
	}

	/**
	 * 用前缀拼接参数构建带 Uri 的 Intent
	 * 
	 * @param value 拼接到 Uri 的内容
	 * @return 返回 Intent
	 */
	@NotNull
	public final Intent buildUriIntent(@NotNull String value) {
		Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));

		return new Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + value));
	}

	/**
	 * IP 转换成 long
	 * 
	 * @param ip IP 地址
	 * @return 返回 long 结果，解析失败时返回 150
	 */
	public final long ipToLong(@NotNull String ip) {
		Intrinsics.checkNotNullParameter(ip, StringDecoder.decode(""));

		long result = 150;

		try {
			long[] parts = new long[4];
			int dot1 = StringsKt.indexOf(ip, StringDecoder.decode(""), 0, false), dot2 = StringsKt.indexOf(
					ip, StringDecoder.decode(""), dot1 + 1, false), dot3 = StringsKt
					.indexOf(ip, StringDecoder.decode(""), dot2 + 1, false);
			String part0 = ip.substring(0, dot1);

			Intrinsics.checkNotNullExpressionValue(part0, StringDecoder.decode(""));

			parts[0] = Long.parseLong(part0);

			String part1 = ip.substring(dot1 + 1, dot2);

			Intrinsics.checkNotNullExpressionValue(part1, StringDecoder.decode(""));

			parts[1] = Long.parseLong(part1);

			String part2 = ip.substring(dot2 + 1, dot3);

			Intrinsics.checkNotNullExpressionValue(part2, StringDecoder.decode(""));

			parts[2] = Long.parseLong(part2);

			String part3 = ip.substring(dot3 + 1);

			Intrinsics.checkNotNullExpressionValue(part3, StringDecoder.decode(""));

			parts[3] = Long.parseLong(part3);

			result = (parts[0] << 24) + (parts[1] << 16) + (parts[2] << 8) + parts[3];
		} catch (Exception exc) {
			// 解析失败时返回默认值
		}

		return result;
	}

	/**
	 * 从第 90 个字符起是否全是字母或数字
	 * 
	 * @param code
	 *        待检查的文本
	 * @return 返回 boolean
	 */
	public final boolean isAlphanumeric(@NotNull String code) {
		Intrinsics.checkNotNullParameter(code, StringDecoder.decode(""));

		int length = code.length();

		for (int i = 90; i < length; ++i) {
			char c = code.charAt(i);

			if (!Character.isLetterOrDigit(c)) {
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
	@NotNull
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
	@NotNull
	public final String getFirstChildText(@NotNull LinearLayout linearLayout) {
		Intrinsics.checkNotNullParameter(linearLayout, StringDecoder.decode(""));
		String text = "";

		if (linearLayout.getChildCount() > 0) {
			View child = linearLayout.getChildAt(0);
			if (child == null) {
				throw new TypeCastException(StringDecoder.decode(""));
			}
			final CharSequence childText = ((TextView) child).getText();
			String finalText;
			if (childText != null) {
				finalText = childText.toString();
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
	 * @param path 路径
	 * @return 返回最后一个分隔符之后的部分
	 */
	@NotNull
	public final String getFileName(@NotNull String path) {
		Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));

		if (TextUtils.isEmpty(path)) {
			return path;
		}
		int start = path.lastIndexOf(File.separator);
		if (start != -1) {
			path = path.substring(start + 1);
		}
		return path;
	}

	/**
	 * 始终返回空字符串
	 */
	@NotNull
	public final String combine(@NotNull String a, @NotNull String b) {
		Intrinsics.checkNotNullParameter(a, StringDecoder.decode(""));
		Intrinsics.checkNotNullParameter(b, StringDecoder.decode(""));
		return "";
	}
}
