/*
 * Holds a currency symbol and a count of decimals, formats Money amounts with them, and writes and
 * reads both fields through a Parcel.
 */
package mobi.wellato.util;

import a.aj;
import a.b.a.ar;
import a.b.a.f;
import a.b.b.bh;
import a.b.bp;
import a.b.c.h;
import a.b.j;
import a.b.o;
import a.c.aa;
import a.d.k;
import a.n;
import a.v;

import android.os.Parcel;

import mobi.wellato.os.ScalaParcelable;

public class Currency extends ScalaParcelable implements n {

  private String symbol;

  private int decimals;

  // Without the flag only the amount is formatted; with it the symbol is appended
  public final String format(Money money, boolean exact) {
    String s;
    if (!exact) {
      k amount = v.a(money.getAmount());
      // The pattern text is built from the pieces "%.", the decimals field and "f", and is then
      // passed to String.format as its format string.
      String pattern = new bh().h("%.").h(Integer.valueOf(decimals)).h("f").toString();
      ar formatPattern = new ar(pattern);
      o pipeline = v.b(new Object[]{amount.a});
      String patternText = formatPattern.toString();
      f function = new f(formatPattern);
      j seqCompanion = j.a;
      s = String.format(patternText, (Object[]) ((bp) pipeline.a(function, new h(seqCompanion))).a(aa.a_3.k()));
    } else {
      if (!exact) {
        throw new aj(Boolean.valueOf(exact));
      }
      s = new bh().h(format(money, false)).h(" ").h(symbol).toString();
    }
    return s;
  }

  /**
   * Reads symbol before decimals, the same order writeFields writes them; changing one order
   * without the other misreads the parcel.
   */
  public static Currency apply(Parcel source) {
    Currency currency = new Currency();
    currency.symbol = source.readString();
    currency.decimals = source.readInt();
    return currency;
  }

  @Override
  public final void writeFields(Parcel dest, int flags) {
    dest.writeString(symbol);
    dest.writeInt(decimals);
  }

}
