/*
 * Pairs an amount with its Currency, parcels the amount as text and the currency as a nested
 * parcelable, and prints itself through that currency.
 */
package mobi.wellato.util;

import a.n;

import android.os.Parcel;

import mobi.wellato.os.ScalaParcelable;

public class Money extends ScalaParcelable implements n {

  private a.a.e amount;

  private Currency currency;

  public final a.a.e getAmount() {
    return amount;
  }

  public static Money apply(Parcel source) {
    Money money = new Money();
    // The text written by writeFields is parsed with BigDecimal, which throws
    // NumberFormatException on text it cannot parse.
    money.amount = new a.a.e(new java.math.BigDecimal(source.readString()));
    money.currency = (Currency) source.readParcelable(Currency.class.getClassLoader());
    return money;
  }

  @Override
  public final void writeFields(Parcel dest, int flags) {
    dest.writeString(amount.toString());
    dest.writeParcelable(currency, flags);
  }

  @Override
  public String toString() {
    return currency.format(this, true);
  }

}
