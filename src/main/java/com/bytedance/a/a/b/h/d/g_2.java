/*
 * Wraps an e_2 object, copying its a(), c() and d() into fields a, b and e at construction and
 * choosing one of two f_2 objects, d.f() or d.e(), as the active style c. Most getters forward to
 * c, so their results depend on which style was chosen last. Other getters read field a as a kind
 * code that decides whether b is returned. The static a(String) turns a colour string into an ARGB
 * int for the colour getters, and a(int) can switch c again after construction.
 */
package com.bytedance.a.a.b.h.d;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class g_2 {
   private e_2 d;

   /**
    * The active style that the forwarding getters read; it is replaced by the constructor and by
    * a(int).
    */
   private f_2 c;
   /**
    * Kind code taken from d.a(); j(), n(), o(), q() and x() branch on it.
    */
   public int a;
   public String b;
   private String e;

   public g_2(e_2 d) {
      this.d = d;
      a = d.a();
      b = d.c();
      e = d.d();

      // 按状态选择样式
      if (com.bytedance.a.a.b.f_2.c() == 1) {

         c = d.f();
      } else {
         c = d.e();
      }

      // This runs after the status check, so when it is true d.e() is used even if the status was
      // 1.
      if (com.bytedance.a.a.b.f_2.b()) {
         c = d.e();
      }


   }

   /**
    * Checks run in order and the first match wins: null or empty gives black, one constant gives
    * transparent, and '#' with 7 or 9 characters goes to Color.parseColor. A string with a
    * matching prefix is split into four parts: the first three are truncated to ints and used as
    * red, green and blue, and the fourth is an alpha fraction scaled to 0–255. For example, parts
    * 255, 128, 0, 0.5 give alpha (0.5×255+0.5)=128, so the result is 0x80FF8000. A non-numeric
    * part throws NumberFormatException.
    */
   public static int a(String colorString) {
      if (TextUtils.isEmpty(colorString)) {
         return Color.BLACK;
      }

      if (colorString.equals(StringDecoder.decode(""))) {
         return Color.TRANSPARENT;
      }

      if (colorString.charAt(0) == '#' && colorString.length() == 7) {
         return Color.parseColor(colorString);
      }

      if (colorString.charAt(0) == '#' && colorString.length() == 9) {
         return Color.parseColor(colorString);
      }

      if (colorString.startsWith(StringDecoder.decode(""))) {
         int aStart = colorString.indexOf(StringDecoder.decode(""));
         int aEnd = colorString.indexOf(StringDecoder.decode(""));
         // Takes the text after the first marker up to the second marker.
         String[] datas = colorString.substring(aStart + 1, aEnd).split(StringDecoder.decode(""));
         if (datas != null && datas.length == 4) {
            int result = 0;
            float r = Float.parseFloat(datas[0]);
            float g = Float.parseFloat(datas[1]);
            float b = Float.parseFloat(datas[2]);
            float al = Float.parseFloat(datas[3]);

            int rI = (int)r;
            int rG = (int)g;
            int rb = (int)b;
            al *= 255.0f;
            int ra = (int) (al + 0.5f);

            result |= (ra << 24);
            result |= (rI << 16);
            result |= (rG << 8);
            result |= (rb);

            return result;
         } else {
            return Color.BLACK;
         }

      } else {
         return Color.BLACK;
      }
   }

   /**
    * Parses the same four-part form as a(String) but returns the raw floats in their original
    * order. Any other part count gives four zeros.
    */
   public static float[] b(String stringValue) {
      int aStart = stringValue.indexOf(StringDecoder.decode(""));
      int aEnd = stringValue.indexOf(StringDecoder.decode(""));

      String[] datas = stringValue.substring(aStart + 1, aEnd).split(StringDecoder.decode(""));

      if (datas != null && datas.length == 4) {
         float r = Float.parseFloat(datas[0]);
         float b = Float.parseFloat(datas[1]);
         float g = Float.parseFloat(datas[2]);
         float a = Float.parseFloat(datas[3]);

         return new float[]{r, b, g, a};
      } else {
         return new float[] {0.0f, 0.0f, 0.0f, 0.0f};
      }

   }


   public String A() {
      return c.W();
   }

   public String c() {
      return c.T();
   }

   public String d() {
      return c.M();
   }

   public boolean B() {
      return c.r();
   }

   public int C() {
      return c.t();
   }

   /**
    * e() through h() truncate the style's float values toward zero.
    */
   public int e() {
      return (int)c.F();
   }

   public int f() {
      return (int)c.I();
   }

   public int g() {
      return (int)c.G();
   }

   public int h() {
      return (int)c.H();
   }

   public float i() {
      return c.J();
   }

   /**
    * Returns b only for kind 0 and an empty string otherwise; n() does the same for kinds 2 and
    * 13, and o() for kind 1.
    */
   public String j() {
      return a == 0 ? b : "";
   }

   public int k() {
      String colorString = c.O();
     return a(colorString);
   }

   /**
    * Maps c.N() to code 2, 4 or 3; any unmatched value, null included, falls back to 2.
    */
   public int l() {
      String atype = c.N();

      if (StringDecoder.decode("").equals(atype)) {
         return 2;
      }

      if (StringDecoder.decode("").equals(atype)) {
         return 4;
      }

      if (StringDecoder.decode("").equals(atype)) {
         return 3;
      }

      return 2;
   }

   /**
    * Builds on l(): 4 gives CENTER, 3 gives RIGHT, and everything else, including the default 2,
    * gives LEFT.
    */
   public int m() {
      int atype = l();
      if (atype == 4) {
         return Gravity.CENTER;
      }

      if (atype == 3) {
         return Gravity.RIGHT;
      }

      return Gravity.LEFT;
   }

   public String n() {
      if (a == 2 || a == 13) {
         return b;
      }
      return "";
   }

   public String o() {
      if (a == 1) {
         return b;
      }
      return "";
   }

   public String p() {
      return e;
   }

   /**
    * For kind 11, b is parsed as a number and truncated to an int unless f_2.b() is true, so "3.7"
    * gives 3.0. A parse failure or any other kind gives -1.
    */
   public double q() {
      if (a == 11) {
         try {
            double value = Double.parseDouble(b);
            if (com.bytedance.a.a.b.f_2.b()) {
               return value;
            } else {
               return (int)value;
            }
         } catch (NumberFormatException ex) {
            return -1;
         }
      }

      return -1;
   }

   public double r() {
      return c.K();
   }

   public float s() {
      return c.C();
   }

   public int t() {
      String colorString = c.Q();
      return a(colorString);
   }

   public float u() {
      return c.D();
   }

   public boolean v() {
      return c.Z();
   }

   public int w() {
      return c.a0();
   }

   /**
    * The tests run in a fixed order and the first match returns, so the d.b() checks take priority
    * over the style strings from c.V() and c.W(). Reordering them changes the result for inputs
    * that match more than one test.
    */
   public int x() {
      String style1 = c.V();
      if (StringDecoder.decode("").equals(d.b()) || StringDecoder.decode("").equals(d.b()) || TextUtils.equals(StringDecoder.decode(""), d.b())) {
         return 6;
      }

      if (StringDecoder.decode("").equals(d.b()) || StringDecoder.decode("").equals(d.b())) {
         return 0;
      }

      if (a == 10 && TextUtils.equals(c.W(), StringDecoder.decode(""))) {
         return 5;
      }

      if (StringDecoder.decode("").equals(d.b()) || StringDecoder.decode("").equals(d.b()) || StringDecoder.decode("").equals(d.b())) {
         return 7;
      }



      if (StringDecoder.decode("").equals(d.b())) {
         return 3;
      }

      // A null or empty style1 gives 0 before any equals call, which keeps the later style1.equals
      // calls from receiving null.
      if (TextUtils.isEmpty(style1) || style1.equals(StringDecoder.decode(""))) {
         return 0;
      }

      // A kind-7 node also gives 4 when style1 matches this second constant.
      if (style1.equals(StringDecoder.decode("")) || (d.a() == 7 && TextUtils.equals(style1, StringDecoder.decode("")))) {
         return 4;
      }

      if (style1.equals(StringDecoder.decode(""))) {
         return 1;
      }

      if (style1.equals(StringDecoder.decode(""))) {
         return 2;
      }

      String style2 = c.W();
      if (StringDecoder.decode("").equals(style2)) {
         return 2;
      }

      return 0;
   }

   public int y() {
      String colorString = c.P();
      return a(colorString);
   }

   public String z() {
      return c.A();
   }

   public String b() {
      return c.U();
   }

   public int a() {
      return c.s();
   }

   /**
    * Returns false without changes when d is null. Unlike the constructor, this does not apply the
    * f_2.b() override. The result is true only when the chosen style is non-null.
    */
   public boolean a(int status) {
      if (d == null) {
         return false;
      }

      if (status == 1) {
         c = d.f();
      } else {
         c = d.e();
      }

      return c != null;
   }
}
