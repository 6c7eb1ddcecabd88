/*
 * Holds fixed tables and no behavior: int arrays whose entries the section header calls attribute
 * ids, and int constants it calls attribute indices, with values from 0 to 66. An index is a
 * zero-based position into one of the arrays, or into any result laid out in that array's order;
 * Android's obtainStyledAttributes, for instance, takes such an array and returns its values in
 * the same order. Nothing changes after class initialization and no member depends on another. The
 * one rule tying members together is that an index must be below the length of the array it is
 * paired with.
 */
package com.google.android.material;

/**
 * Every member is static, so callers go through the class name and an instance would carry no
 * state, while final rules out subclasses. The '$' is a legal character in a Java class name, so
 * code refers to R$styleable exactly as written.
 */
public final class R$styleable {

  // ---------- Attribute Indices ----------
  public static final int OooOO0o = 0;
  /**
   * Each int here is a constant variable in the Java sense, so its value is copied into every
   * class that reads it. A changed value takes effect only after those classes are rebuilt, and
   * reading one does not trigger initialization of this class. Declaration order has no effect.
   * Many names share a value such as 0, 1 or 2 because each counts positions within its own array,
   * so equal values do not mean the same attribute.
   */
  public static final int OooOOO = 2;
  public static final int OooOOO0 = 1;
  public static final int OooOOOO = 3;
  public static final int OooOOOo = 4;
  public static final int OooOOo = 6;
  public static final int OooOOo0 = 5;
  /**
   * With the constants above, this completes the values 0 to 7 without a gap. Index 7 is the last
   * valid position in an 8-entry array such as OooO0oO or OooOO0O. It would be past the end of any
   * shorter array, for example the 4-entry OooOo00, where a plain Java array access with it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int OooOOoo = 7;
  public static final int OooOo = 2;
  public static final int OooOo0O = 0;
  public static final int OooOo0o = 1;
  public static final int OooOooo = 0;
  /**
   * Together with Oooo000 through Oooo0oo this covers 1 to 11. Positions start at 0, so a 12-entry
   * array such as OooOooO, OoooOoO or o00OOOO has positions 0 to 11, and 11 is its last slot.
   */
  public static final int Oooo = 11;
  public static final int Oooo0 = 4;
  public static final int Oooo000 = 1;
  public static final int Oooo00O = 2;
  public static final int Oooo00o = 3;
  public static final int Oooo0O0 = 5;
  public static final int Oooo0OO = 6;
  public static final int Oooo0o = 8;
  public static final int Oooo0o0 = 7;
  public static final int Oooo0oO = 9;
  public static final int Oooo0oo = 10;
  public static final int OoooO = 3;
  public static final int OoooO0 = 1;
  public static final int OoooO0O = 2;
  public static final int OoooOO0 = 4;
  public static final int OoooOOO = 6;
  public static final int OoooOOo = 7;
  public static final int OoooOo0 = 8;
  /**
   * Index 0 is valid for every array in this class except OooO0Oo, which is empty. With its
   * neighbours this name spans 0 to 9, which fits 10-entry arrays such as o00OO0 or o00o0000,
   * whose last position is 9.
   */
  public static final int OoooOoo = 0;
  public static final int Ooooo00 = 1;
  public static final int Ooooo0o = 2;
  public static final int OooooO0 = 3;
  public static final int OooooOO = 4;
  public static final int OooooOo = 5;
  public static final int Oooooo = 7;
  public static final int Oooooo0 = 6;
  public static final int OoooooO = 8;
  public static final int Ooooooo = 9;
  public static final int o0 = 3;
  /**
   * 22 is in range only for arrays of at least 23 entries, such as o000o00o, which has exactly 23
   * (positions 0 to 22), or o00oo0. It falls outside the 22-entry OooOoo0, whose last position is
   * 21.
   */
  public static final int o00 = 22;
  /**
   * Index 25 is the final slot of the 26-entry o0OO0oO0. Any array used with it needs more than 25
   * entries, so the 22-entry o00o0O and OooOoo0 cannot take it.
   */
  public static final int o000 = 25;
  public static final int o0000 = 0;
  public static final int o00000 = 16;
  public static final int o000000 = 13;
  public static final int o000000O = 14;
  public static final int o000000o = 15;
  public static final int o00000O = 18;
  public static final int o00000O0 = 17;
  public static final int o00000OO = 19;
  public static final int o00000Oo = 20;
  public static final int o00000oO = 3;
  public static final int o0000O = 8;
  public static final int o0000O0 = 5;
  public static final int o0000O00 = 1;
  public static final int o0000O0O = 6;
  public static final int o0000OO = 10;
  public static final int o0000OO0 = 9;
  public static final int o0000OOO = 11;
  public static final int o0000OOo = 12;
  public static final int o0000Oo = 14;
  public static final int o0000Oo0 = 13;
  public static final int o0000OoO = 15;
  public static final int o0000o = 19;
  public static final int o0000o0 = 16;
  public static final int o0000o0O = 17;
  public static final int o0000o0o = 18;
  public static final int o0000oO = 4;
  public static final int o0000oO0 = 20;
  public static final int o0000oOO = 21;
  public static final int o0000oOo = 22;
  public static final int o0000oo = 3;
  public static final int o0000oo0 = 23;
  public static final int o0000ooO = 24;
  public static final int o000O0 = 34;
  public static final int o000O00 = 32;
  public static final int o000O000 = 26;
  public static final int o000O00O = 33;
  public static final int o000O0O = 30;
  public static final int o000O0O0 = 37;
  public static final int o000O0Oo = 35;
  public static final int o000O0o = 28;
  public static final int o000O0o0 = 39;
  public static final int o000O0oO = 40;
  /**
   * The o000O names run up to 41 here. Forty-one is the last position of the 42-entry o00000oo,
   * while the 35-entry o0O0000O stops at 34, so an index this high fits only arrays at least as
   * long as o00000oo.
   */
  public static final int o000O0oo = 41;
  public static final int o000OO = 7;
  public static final int o000OO00 = 0;
  public static final int o000OO0O = 36;
  public static final int o000OO0o = 2;
  public static final int o000OOO = 3;
  public static final int o000OOo = 12;
  public static final int o000OOo0 = 4;
  public static final int o000OOoO = 5;
  public static final int o000Oo = 1;
  public static final int o000Oo0 = 31;
  public static final int o000Oo00 = 6;
  public static final int o000Oo0o = 0;
  public static final int o000OoO = 27;
  public static final int o000OoOO = 2;
  public static final int o000Ooo = 29;
  public static final int o000Ooo0 = 0;
  public static final int o000OooO = 1;
  public static final int o000o00 = 1;
  public static final int o000o000 = 0;
  public static final int o000o00O = 2;
  public static final int o000o0O = 2;
  public static final int o000o0O0 = 1;
  public static final int o000o0OO = 3;
  public static final int o000o0Oo = 4;
  public static final int o000o0o = 6;
  public static final int o000o0o0 = 5;
  public static final int o000o0oO = 7;
  public static final int o000o0oo = 8;
  public static final int o000oOoO = 5;
  public static final int o000oOoo = 9;
  public static final int o000oo = 14;
  public static final int o000oo0 = 11;
  public static final int o000oo00 = 10;
  public static final int o000oo0O = 12;
  public static final int o000oo0o = 13;
  public static final int o000ooO = 16;
  public static final int o000ooO0 = 15;
  public static final int o000ooOO = 17;
  public static final int o000ooo = 19;
  public static final int o000ooo0 = 18;
  public static final int o000oooO = 20;
  public static final int o000oooo = 21;
  public static final int o00O0O0 = 2;
  public static final int o00O0O00 = 0;
  public static final int o00O0O0O = 3;
  public static final int o00O0O0o = 4;
  public static final int o00O0OO = 0;
  public static final int o00O0OO0 = 5;
  public static final int o00O0OOO = 1;
  public static final int o00O0Oo = 2;
  public static final int o00O0Oo0 = 0;
  public static final int o00O0OoO = 3;
  public static final int o00O0Ooo = 4;
  public static final int o00O0o = 10;
  public static final int o00O0o0 = 7;
  public static final int o00O0o00 = 5;
  public static final int o00O0o0O = 8;
  public static final int o00O0o0o = 9;
  public static final int o00O0oO = 11;
  public static final int o00O0oOO = 12;
  public static final int o00O0oOo = 15;
  public static final int o00O0oo0 = 16;
  public static final int o00O0ooo = 0;
  public static final int o00OO000 = 0;
  public static final int o00OO00O = 1;
  public static final int o00OO0O = 0;
  public static final int o00OO0OO = 1;
  public static final int o00OO0o0 = 2;
  public static final int o00OOO0 = 3;
  public static final int o00OOO0O = 4;
  public static final int o00OOooO = 0;
  public static final int o00OOooo = 1;
  public static final int o00Oo = 0;
  public static final int o00Oo0 = 0;
  /**
   * Three names in a row hold 0, and each can be the first position of a different array. Nothing
   * in this class ties a name to one array, so whoever reads them has to keep each pairing.
   */
  public static final int o00Oo00 = 0;
  public static final int o00Oo00o = 1;
  public static final int o00Oo0O = 3;
  public static final int o00Oo0O0 = 2;
  public static final int o00Oo0o = 0;
  public static final int o00Oo0oO = 1;
  public static final int o00Oo0oo = 2;
  public static final int o00OoO = 4;
  public static final int o00OoO0 = 2;
  public static final int o00OoO00 = 1;
  public static final int o00OoO0o = 3;
  public static final int o00OoOO = 6;
  public static final int o00OoOO0 = 5;
  public static final int o00OoOOO = 7;
  public static final int o00OoOOo = 8;
  public static final int o00OoOo = 10;
  public static final int o00OoOo0 = 9;
  public static final int o00OoOoo = 11;
  public static final int o00Ooo = 1;
  public static final int o00Ooo0 = 13;
  public static final int o00Ooo00 = 12;
  public static final int o00Ooo0O = 14;
  public static final int o00Ooo0o = 15;
  public static final int o00OooO = 19;
  public static final int o00OooO0 = 16;
  /**
   * Index 20 is the last slot of a 21-entry array such as o00OOOO0, o00OOOOo or o0oOO. It is out
   * of range for any array of 20 entries or fewer.
   */
  public static final int o00OooOO = 20;
  public static final int o00OoooO = 1;
  public static final int o00Ooooo = 2;
  public static final int o00o0 = 2;
  public static final int o00o00 = 6;
  public static final int o00o000 = 1;
  public static final int o00o000O = 2;
  public static final int o00o000o = 3;
  public static final int o00o00O0 = 7;
  public static final int o00o00Oo = 8;
  public static final int o00o00o0 = 9;
  public static final int o00o00oO = 0;
  public static final int o00o00oo = 1;
  public static final int o00o0O0 = 4;
  public static final int o00o0O00 = 3;
  public static final int o00o0O0O = 5;
  public static final int o00o0OO = 7;
  public static final int o00o0OO0 = 6;
  public static final int o00o0OOO = 8;
  public static final int o00o0OOo = 9;
  public static final int o00o0Oo = 0;
  public static final int o00o0OoO = 1;
  public static final int o00o0Ooo = 2;
  public static final int o00o0o = 6;
  public static final int o00o0o00 = 3;
  public static final int o00o0o0O = 4;
  public static final int o00o0o0o = 5;
  public static final int o00o0oO = 11;
  public static final int o00o0oO0 = 7;
  public static final int o00o0oOO = 12;
  public static final int o00o0oo = 1;
  public static final int o00o0oo0 = 0;
  public static final int o00o0ooo = 2;
  public static final int o00oO0 = 0;
  public static final int o00oO000 = 1;
  public static final int o00oO00O = 2;
  public static final int o00oO00o = 3;
  public static final int o00oO0O = 3;
  public static final int o00oO0O0 = 1;
  public static final int o00oO0o = 2;
  public static final int o00oOO = 1;
  public static final int o00oOOOO = 0;
  public static final int o00oOOOo = 1;
  public static final int o00oOOo = 6;
  public static final int o00oOOo0 = 2;
  public static final int o00oOo00 = 0;
  public static final int o00oOo0O = 2;
  public static final int o00oOoO = 0;
  public static final int o00oOoOO = 1;
  public static final int o00oOoOo = 2;
  public static final int o00oOoo = 1;
  public static final int o00oOoo0 = 3;
  public static final int o00oOooO = 1;
  public static final int o00oOooo = 4;
  public static final int o00oo = 0;
  public static final int o00oo000 = 0;
  public static final int o00ooO0 = 2;
  public static final int o00ooO00 = 1;
  public static final int o00ooO0O = 3;
  public static final int o00ooO0o = 4;
  public static final int o00ooOO = 1;
  public static final int o00ooOO0 = 0;
  public static final int o00ooOOo = 2;
  public static final int o00ooOo = 4;
  public static final int o00ooOo0 = 3;
  public static final int o00ooOoO = 5;
  public static final int o00ooOoo = 6;
  public static final int o00ooo = 0;
  public static final int o00ooo0 = 8;
  public static final int o00ooo00 = 7;
  public static final int o00ooo0O = 9;
  public static final int o00ooo0o = 10;
  public static final int o00oooO = 11;
  public static final int o00oooOO = 12;
  /**
   * The o00ooo names rise to 13 here, the last position of a 14-entry array such as o00OO, o00ooO
   * or o0OOooO0.
   */
  public static final int o00oooOo = 13;
  public static final int o00oooo = 0;
  public static final int o00ooooO = 1;
  public static final int o00ooooo = 2;
  public static final int o0O00 = 10;
  public static final int o0O000 = 1;
  public static final int o0O00000 = 4;
  public static final int o0O0000o = 0;
  public static final int o0O000O = 2;
  public static final int o0O000Oo = 4;
  public static final int o0O000o = 7;
  public static final int o0O000o0 = 6;
  public static final int o0O000oo = 9;
  public static final int o0O00O = 14;
  public static final int o0O00O0 = 11;
  public static final int o0O00O0o = 13;
  public static final int o0O00OO = 15;
  public static final int o0O00OOO = 16;
  public static final int o0O00Oo = 17;
  public static final int o0O00OoO = 19;
  public static final int o0O00Ooo = 20;
  public static final int o0O00o = 24;
  public static final int o0O00o0 = 0;
  public static final int o0O00o00 = 21;
  public static final int o0O00o0O = 22;
  public static final int o0O00o0o = 23;
  public static final int o0O00oO0 = 25;
  public static final int o0O0O00 = 11;
  public static final int o0O0O0O = 26;
  public static final int o0O0O0Oo = 31;
  public static final int o0O0O0o = 33;
  public static final int o0O0O0o0 = 32;
  /**
   * 34 is the last slot of the 35-entry o0O0000O, counted as positions 0 to 34.
   */
  public static final int o0O0O0oO = 34;
  public static final int o0O0OOO = 0;
  public static final int o0O0OOo = 0;
  public static final int o0O0OOoO = 1;
  public static final int o0O0Oo = 0;
  public static final int o0O0Oo0O = 0;
  public static final int o0O0OoO = 1;
  public static final int o0O0OoOo = 2;
  public static final int o0O0Ooo = 4;
  public static final int o0O0Ooo0 = 3;
  public static final int o0O0OooO = 5;
  public static final int o0O0o00 = 7;
  public static final int o0O0o000 = 6;
  public static final int o0O0o00O = 8;
  public static final int o0O0o00o = 9;
  public static final int o0O0o0O = 0;
  public static final int o0O0o0OO = 1;
  public static final int o0O0o0Oo = 2;
  public static final int o0O0o0o = 4;
  public static final int o0O0o0o0 = 3;
  public static final int o0O0o0oO = 6;
  public static final int o0O0o0oo = 9;
  public static final int o0O0oO = 4;
  public static final int o0O0oO0 = 0;
  public static final int o0O0oO0O = 2;
  public static final int o0O0oO0o = 3;
  public static final int o0O0oOO = 6;
  public static final int o0O0oOO0 = 5;
  public static final int o0O0oOOO = 8;
  public static final int o0O0oOo = 11;
  public static final int o0O0oOo0 = 9;
  public static final int o0O0oOoO = 12;
  public static final int o0O0oOoo = 13;
  public static final int o0O0oo = 15;
  public static final int o0O0oo0 = 14;
  public static final int o0O0oo00 = 7;
  public static final int o0O0oo0O = 10;
  /**
   * An index of 30 needs at least 31 entries, so it lies one past the end of the 30-entry
   * o0OoO0o0, whose positions stop at 29.
   */
  public static final int o0O0oo0o = 30;
  public static final int o0O0ooO = 0;
  public static final int o0O0ooO0 = 16;
  public static final int o0O0ooOO = 17;
  public static final int o0O0ooo = 19;
  public static final int o0O0ooo0 = 18;
  public static final int o0O0oooO = 20;
  public static final int o0O0oooo = 21;
  public static final int o0OO = 7;
  public static final int o0OO000o = 0;
  public static final int o0OO00O = 9;
  public static final int o0OO00OO = 3;
  public static final int o0OO00Oo = 5;
  public static final int o0OO00o0 = 6;
  public static final int o0OO00oo = 4;
  public static final int o0OO0o = 2;
  public static final int o0OO0o00 = 0;
  public static final int o0OO0o0O = 0;
  public static final int o0OO0o0o = 1;
  public static final int o0OO0oO = 0;
  public static final int o0OO0oOO = 1;
  public static final int o0OO0oOo = 3;
  public static final int o0OO0oo0 = 4;
  public static final int o0OO0ooO = 5;
  public static final int o0OO0ooo = 6;
  public static final int o0OOO0 = 10;
  public static final int o0OOO00 = 8;
  public static final int o0OOO00o = 9;
  public static final int o0OOO0O = 12;
  public static final int o0OOO0O0 = 11;
  public static final int o0OOO0OO = 13;
  public static final int o0OOO0Oo = 14;
  public static final int o0OOO0o = 7;
  public static final int o0OOO0o0 = 15;
  public static final int o0OOO0oO = 16;
  public static final int o0OOO0oo = 17;
  public static final int o0OOOO = 22;
  public static final int o0OOOO0 = 20;
  public static final int o0OOOO00 = 19;
  public static final int o0OOOO0o = 21;
  public static final int o0OOOOO = 24;
  public static final int o0OOOOO0 = 23;
  public static final int o0OOOOOO = 25;
  public static final int o0OOOOo = 0;
  public static final int o0OOOOoO = 18;
  public static final int o0OOOOoo = 1;
  public static final int o0OOOo = 6;
  public static final int o0OOOo0 = 3;
  public static final int o0OOOo00 = 2;
  public static final int o0OOOo0O = 4;
  public static final int o0OOOo0o = 5;
  public static final int o0OOOoO = 8;
  public static final int o0OOOoO0 = 7;
  public static final int o0OOOoOo = 9;
  public static final int o0OOOoo = 12;
  public static final int o0OOOoo0 = 10;
  public static final int o0OOOooO = 14;
  public static final int o0OOo000 = 0;
  public static final int o0OOo00O = 0;
  public static final int o0OOo00o = 1;
  public static final int o0OOo0O = 4;
  public static final int o0OOo0O0 = 2;
  public static final int o0OOo0OO = 5;
  public static final int o0OOo0Oo = 6;
  public static final int o0OOo0o = 8;
  public static final int o0OOo0o0 = 7;
  public static final int o0OOo0oO = 9;
  public static final int o0OOo0oo = 10;
  public static final int o0OOoO = 15;
  public static final int o0OOoO0 = 12;
  public static final int o0OOoO00 = 11;
  public static final int o0OOoO0O = 13;
  public static final int o0OOoO0o = 14;
  public static final int o0OOoOO = 16;
  public static final int o0OOoOOO = 17;
  public static final int o0OOoOo = 19;
  public static final int o0OOoOo0 = 18;
  public static final int o0OOoo = 23;
  public static final int o0OOoo0 = 20;
  public static final int o0OOoo0O = 21;
  public static final int o0OOoo0o = 22;
  public static final int o0OOooO = 24;
  public static final int o0OOooOO = 25;
  public static final int o0OOooOo = 26;
  /**
   * 28 is the last position of the 29-entry OooO00o, the first array in the id section.
   */
  public static final int o0OOooo = 28;
  public static final int o0OOooo0 = 27;
  public static final int o0OOoooO = 2;
  /**
   * 63, together with 64, 65 and 66 further down, forms the top of the index range. These values
   * fit only arrays of at least 64 entries, such as o0OOo00.
   */
  public static final int o0Oo = 63;
  public static final int o0Oo0 = 33;
  public static final int o0Oo00o = 30;
  public static final int o0Oo00o0 = 29;
  public static final int o0Oo00oO = 31;
  public static final int o0Oo00oo = 32;
  public static final int o0Oo0O = 38;
  public static final int o0Oo0O0 = 36;
  public static final int o0Oo0O00 = 35;
  public static final int o0Oo0O0O = 37;
  public static final int o0Oo0OO = 40;
  public static final int o0Oo0OO0 = 39;
  public static final int o0Oo0OOO = 44;
  public static final int o0Oo0OOo = 47;
  public static final int o0Oo0Oo = 49;
  public static final int o0Oo0Oo0 = 48;
  public static final int o0Oo0OoO = 50;
  public static final int o0Oo0Ooo = 52;
  public static final int o0Oo0o00 = 53;
  public static final int o0Oo0o0O = 54;
  public static final int o0Oo0o0o = 55;
  public static final int o0Oo0oO = 59;
  public static final int o0Oo0oO0 = 56;
  public static final int o0Oo0oOo = 51;
  public static final int o0Oo0oo = 8;
  public static final int o0Oo0oo0 = 60;
  public static final int o0Oo0ooO = 61;
  public static final int o0Oo0ooo = 62;
  public static final int o0OoO = 1;
  /**
   * This is the largest index in the class. It needs an array of at least 67 entries, such as
   * o0OOo00, which has exactly 67 entries, at positions 0 to 66.
   */
  public static final int o0OoO0 = 66;
  public static final int o0OoO000 = 65;
  public static final int o0OoO00O = 12;
  public static final int o0OoO0OO = 0;
  public static final int o0OoO0Oo = 2;
  public static final int o0OoO0o = 1;
  public static final int o0OoO0oo = 0;
  public static final int o0OoOO = 4;
  public static final int o0OoOO00 = 2;
  public static final int o0OoOO0o = 3;
  public static final int o0OoOOO = 7;
  public static final int o0OoOOO0 = 6;
  public static final int o0OoOOoO = 5;
  public static final int o0OoOo0 = 10;
  public static final int o0OoOoO = 7;
  public static final int o0OoOoOO = 5;
  public static final int o0OoOoOo = 3;
  public static final int o0OooOo = 3;
  public static final int o0OooOoo = 64;
  public static final int o0o0Oo = 5;
  public static final int o0oO0O0o = 27;
  public static final int o0oO0Ooo = 18;
  public static final int o0oOo000 = 43;
  public static final int o0oOo0O0 = 5;
  public static final int o0oOo0o0 = 45;
  public static final int o0oOoo00 = 46;
  public static final int o0oOooO0 = 41;
  public static final int o0ooO0O0 = 34;
  public static final int o0ooOO = 0;
  public static final int o0ooOO0 = 4;
  public static final int o0ooOOO0 = 1;
  public static final int o0ooOOOO = 42;
  public static final int o0ooOOo = 5;
  public static final int o0ooOoO = 6;
  public static final int o0ooOoOO = 8;
  public static final int oo000o = 1;
  public static final int oo00oO = 4;
  public static final int oo0OOoo = 0;
  public static final int oo0o0Oo = 10;
  public static final int oo0oO0 = 1;
  public static final int oo0oOO0 = 1;
  public static final int oo0oOOo = 10;
  public static final int oo0ooO = 2;
  public static final int ooOO = 11;
  /**
   * The index constants end here. Their values are copied into readers, but the arrays below are
   * fetched at run time. Reordering or inserting an entry in an array therefore shifts every later
   * position and needs matching changes to the constants here, plus a rebuild of the code that
   * reads them.
   */
  public static final int oooo00o = 0;

  // ---------- Attribute ID Arrays ----------
  public static final int[] OooO00o = {
    2130968693, 2130968700, 2130968701, 2130968905, 2130968906, 2130968907,
    2130968908, 2130968909, 2130968910, 2130968956, 2130968975, 2130968976,
    2130969007, 2130969119, 2130969126, 2130969165, 2130969166, 2130969170,
    2130969187, 2130969211, 2130969474, 2130969592, 2130969670, 2130969677,
    2130969678, 2130970248, 2130970252, 2130970378, 2130970391
  };
  /**
   * Array fields are final only as references: the elements can still be written, and every reader
   * gets the same array object, so a write would be seen everywhere. Reading an array field,
   * unlike reading the int constants, makes the JVM initialize this class, which builds all the
   * arrays in declaration order. This one has a single entry, so 0 is its only valid index.
   */
  public static final int[] OooO0O0 = { 16842931 };
  public static final int[] OooO0OO = { 16843071 };
  /**
   * This array has length 0, so no index is valid for it, not even 0. A loop over it runs zero
   * times, and any direct access throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] OooO0Oo = {};
  /**
   * The first two entries match the first two of OooO00o, but the same id need not sit at the same
   * position in both. For example, 2130969119 is at index 3 here and at index 13 in OooO00o (after
   * 2130969007 at 12), so an index is only meaningful with its own array.
   */
  public static final int[] OooO0o0 = {
    2130968693, 2130968700, 2130968843, 2130969119, 2130970252, 2130970391
  };
  public static final int[] OooO0o = { 2130969029, 2130969193 };
  public static final int[] OooO0oO = {
    16842994, 2130968755, 2130968756, 2130969463, 2130969464, 2130969588,
    2130970136, 2130970147
  };
  /**
   * The contents are identical to o0OO0O0, yet they are two separate objects. They compare unequal
   * with == but equal with Arrays.equals, and writing to one leaves the other unchanged.
   */
  public static final int[] OooO0oo = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  /**
   * 16843161 sits at index 1 here, but at index 0 in OooOO0O and in o0OO0O0O. That is a concrete
   * case where one id needs a different index depending on the array.
   */
  public static final int[] OooO = { 16842960, 16843161 };
  public static final int[] OooOO0 = { 16843161, 16843849, 16843850, 16843851 };
  public static final int[] OooOO0O = {
    16842964, 16843919, 16844096, 2130969007, 2130969030, 2130969452,
    2130969453, 2130970238
  };
  /**
   * The ids skip 2130970234, so the last entry, 2130970236, is at index 3, not at its distance of
   * 4 from the first id.
   */
  public static final int[] OooOo00 = {
    2130970232, 2130970233, 2130970235, 2130970236
  };
  public static final int[] OooOo0 = { 2130969445, 2130969446, 2130969447 };
  public static final int[] OooOoO0 = {
    16843033, 2130970165, 2130970376, 2130970377
  };
  public static final int[] OooOoO = {
    16843074, 2130970372, 2130970373, 2130970374
  };
  public static final int[] OooOoOO = {
    16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
  };
  /**
   * This 22-entry array shares its last four ids (2130969090, 2130969099, 2130970293, 2130970348)
   * with o0OOOOOo, at different positions in each.
   */
  public static final int[] OooOoo0 = {
    16842804, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691,
    2130968988, 2130968989, 2130968990, 2130968991, 2130968993, 2130968994,
    2130968995, 2130968996, 2130969011, 2130969059, 2130969090, 2130969099,
    2130969374, 2130969455, 2130970293, 2130970348
  };
  /**
   * Values rise from first to last, and the run of larger ids has gaps. One case: 2130968639 is
   * absent, so after 16842839 and 16842926 at 0 and 1, and 2130968626 to 2130968638 at 2 to 14,
   * the entry 2130968640 lands at index 15, not 16.
   */
  public static final int[] OooOoo = {
    16842839, 16842926, 2130968626, 2130968627, 2130968628, 2130968629,
    2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635,
    2130968636, 2130968637, 2130968638, 2130968640, 2130968641, 2130968642,
    2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648,
    2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654,
    2130968655, 2130968656, 2130968657, 2130968658, 2130968662, 2130968663,
    2130968664, 2130968665, 2130968666, 2130968686, 2130968730, 2130968748,
    2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758,
    2130968791, 2130968801, 2130968856, 2130968857, 2130968858, 2130968860,
    2130968861, 2130968862, 2130968863, 2130968880, 2130968882, 2130968892,
    2130968924, 2130968972, 2130968973, 2130968974, 2130968978, 2130968983,
    2130969000, 2130969001, 2130969004, 2130969005, 2130969006, 2130969165,
    2130969181, 2130969459, 2130969460, 2130969461, 2130969462, 2130969465,
    2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471,
    2130969472, 2130969473, 2130969647, 2130969648, 2130969649, 2130969669,
    2130969671, 2130970077, 2130970079, 2130970080, 2130970081, 2130970111,
    2130970112, 2130970115, 2130970116, 2130970157, 2130970158, 2130970259,
    2130970316, 2130970318, 2130970319, 2130970320, 2130970322, 2130970323,
    2130970324, 2130970325, 2130970336, 2130970337, 2130970396, 2130970397,
    2130970399, 2130970400, 2130970432, 2130970456, 2130970457, 2130970458,
    2130970459, 2130970460, 2130970461, 2130970462, 2130970463, 2130970464,
    2130970465
  };
  /**
   * Twelve entries, so valid indices are 0 to 11.
   */
  public static final int[] OooOooO = {
    2130968694, 2130968704, 2130968705, 2130968707, 2130968708, 2130968709,
    2130969167, 2130969168, 2130969523, 2130969625, 2130970430, 2130970431
  };
  public static final int[] OoooO00 = {
    16843065, 2130969124, 2130969188, 2130969540, 2130970129, 2130970131,
    2130970408, 2130970411, 2130970413
  };
  public static final int[] OoooOoO = {
    2130968702, 2130969007, 2130969047, 2130969048, 2130969049, 2130969050,
    2130969051, 2130969127, 2130969591, 2130969640, 2130969642, 2130969643
  };
  public static final int[] o00O0O = { 16843072, 2130969205 };
  /**
   * Contains all seven ids of o00OOO00, but shifted. For example, 2130969646 is index 6 in
   * o00OOO00 and index 19 here, after three small ids, fifteen larger ones and 2130969643 at 18.
   */
  public static final int[] o00o0O = {
    16843039, 16843040, 16843840, 2130968702, 2130968716, 2130968717,
    2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
    2130969105, 2130969480, 2130969481, 2130969482, 2130969640, 2130969642,
    2130969643, 2130969646, 2130970123, 2130970126
  };
  public static final int[] o00000o0 = { 2130968667 };
  /**
   * Five of this array's ids (2130968911, 912, 914, 915, 917) also appear in o0O0o0. 2130968911 is
   * at index 8 here, after two small ids and six larger ones, but at index 0 in o0O0o0.
   */
  public static final int[] o0000Ooo = {
    16843071, 16843072, 2130968766, 2130968767, 2130968768, 2130968770,
    2130968771, 2130968772, 2130968911, 2130968912, 2130968914, 2130968915,
    2130968917
  };
  /**
   * Forty-two entries, positions 0 to 41: seven small ids first, then thirty-five larger ones.
   */
  public static final int[] o00000oo = {
    16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
    2130968794, 2130968795, 2130968799, 2130968800, 2130968802, 2130968803,
    2130968804, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810,
    2130968811, 2130968812, 2130968817, 2130968818, 2130968819, 2130968821,
    2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841,
    2130968842, 2130969021, 2130969125, 2130969171, 2130969175, 2130970094,
    2130970123, 2130970126, 2130970133, 2130970338, 2130970353
  };
  public static final int[] o000O = {
    2130968793, 2130968813, 2130968814, 2130968815, 2130970120, 2130970148,
    2130970149
  };
  public static final int[] o000Oo0O = { 2130969189, 2130969191, 2130969192 };
  public static final int[] o000OoOo = { 2130968832, 2130968835 };
  public static final int[] o000Oooo = { 2130968833, 2130969511, 2130970121 };
  public static final int[] o000o00o = {
    2130968847, 2130968848, 2130968849, 2130968918, 2130969032, 2130969033,
    2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039,
    2130969046, 2130969101, 2130969526, 2130970105, 2130970107, 2130970239,
    2130970378, 2130970380, 2130970381, 2130970388, 2130970395
  };
  public static final int[] o00O0000 = { 2130969383, 2130969384 };
  public static final int[] o00O000 = {
    16843173, 16843551, 16844359, 2130968668, 2130969359
  };
  public static final int[] o00O000o = {
    16843015, 2130968753, 2130968759, 2130968760
  };
  /**
   * This array and o00O00OO share long runs, but o00O00OO inserts 16843189 and 16843190 before
   * 16843551. 16843551 is therefore at index 13 here and at 15 there, and every id after the
   * insertion moves by at least two.
   */
  public static final int[] o00O00 = {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
    16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
    16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968671,
    2130968672, 2130968711, 2130968712, 2130968713, 2130968787, 2130968900,
    2130968901, 2130968987, 2130969070, 2130969071, 2130969072, 2130969073,
    2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079,
    2130969080, 2130969081, 2130969082, 2130969084, 2130969085, 2130969086,
    2130969087, 2130969088, 2130969114, 2130969385, 2130969386, 2130969387,
    2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
    2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
    2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
    2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
    2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
    2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423,
    2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429,
    2130969430, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436,
    2130969437, 2130969438, 2130969439, 2130969440, 2130969443, 2130969450,
    2130969582, 2130969583, 2130969655, 2130969662, 2130969667, 2130970071,
    2130970072, 2130970073, 2130970416, 2130970418, 2130970420, 2130970437
  };
  public static final int[] o00O00O = {
    16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
    16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002,
    16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701,
    16843702, 16843840, 16844091, 16844092, 2130968711, 2130968712, 2130968713,
    2130968787, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828,
    2130968897, 2130968900, 2130968901, 2130969070, 2130969071, 2130969072,
    2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
    2130969079, 2130969080, 2130969081, 2130969082, 2130969084, 2130969085,
    2130969086, 2130969087, 2130969088, 2130969114, 2130969377, 2130969385,
    2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
    2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397,
    2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
    2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409,
    2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969415,
    2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421,
    2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427,
    2130969428, 2130969429, 2130969430, 2130969432, 2130969433, 2130969434,
    2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
    2130969443, 2130969444, 2130969450
  };
  /**
   * Two entries, so indices 0 and 1 only.
   */
  public static final int[] oOO00O = { 2130968903, 2130969666 };
  public static final int[] o00O00OO = {
    16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
    16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
    16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
    16843840, 2130968671, 2130968672, 2130968711, 2130968712, 2130968713,
    2130968787, 2130968896, 2130968900, 2130968901, 2130968971, 2130968987,
    2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075,
    2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
    2130969082, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
    2130969114, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389,
    2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395,
    2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401,
    2130969402, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408,
    2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
    2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420,
    2130969421, 2130969422, 2130969423, 2130969424, 2130969425, 2130969427,
    2130969428, 2130969429, 2130969430, 2130969432, 2130969433, 2130969434,
    2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
    2130969443, 2130969450, 2130969582, 2130969583, 2130969655, 2130969662,
    2130969667, 2130970073, 2130970418, 2130970420
  };
  public static final int[] o00O00Oo = { 2130969261, 2130970237 };
  public static final int[] o00O00o0 = {
    16842931, 2130969380, 2130969381, 2130969382, 2130969431, 2130969441,
    2130969442
  };
  public static final int[] o00O00o = {
    2130968684, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
    2130968955, 2130968957, 2130968958, 2130968959, 2130969538
  };
  public static final int[] o00O00oO = {
    2130968682, 2130968683, 2130968710, 2130968855, 2130968992, 2130969104,
    2130970156, 2130970360
  };
  /**
   * The single id 2130969007 also appears in many other arrays, each time at its own position:
   * index 12 in OooO00o, 3 in OooOO0O and 1 in OoooOoO.
   */
  public static final int[] oo00o = { 2130969007 };
  public static final int[] o00O0 = {
    2130968846, 2130969007, 2130969040, 2130969125, 2130970133, 2130970137
  };
  public static final int[] oo0o0O0 = { 2130968714, 2130968715 };
  public static final int[] o00O0OOo = {
    16842766, 2130968702, 2130968703, 2130968729, 2130969007, 2130969021,
    2130969052, 2130969053, 2130969125, 2130969169, 2130969525, 2130969676,
    2130970094, 2130970123, 2130970126, 2130970133, 2130970427
  };
  /**
   * Holds only the first entry of oo0o0O0, so index 0 reads the same id, 2130968714, in both
   * arrays, while index 1 exists only in oo0o0O0.
   */
  public static final int[] o00O0oo = { 2130968714 };
  public static final int[] o00O = { 2130969222, 2130969457 };
  /**
   * Seven consecutive ids, so here index equals id minus 2130969091, for example 2130969094 at 3.
   * That holds only because no id is skipped; o0OO0oO0 shows the opposite case.
   */
  public static final int[] o00OO00o = {
    2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097
  };
  public static final int[] o00OO0 = {
    16844082, 16844083, 16844095, 16844143, 16844144, 2130969089, 2130969098,
    2130969099, 2130969100, 2130970425
  };
  public static final int[] o00OO0O0 = { 16843017, 16843264, 2130969102 };
  /**
   * Dropping the middle entry in o00OO0oO moves 16842961 from index 2 here to index 1 there,
   * although the same id is being read.
   */
  public static final int[] o00OO0o = { 16842755, 16842960, 16842961 };
  public static final int[] o00OO0oO = { 16842755, 16842961 };
  public static final int[] o00OO0oo = {
    16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
    16843275, 16844048, 16844049, 16844050, 16844051
  };
  public static final int[] oo0O = { 16843173, 16844052 };
  public static final int[] o00OO = {
    2130968670, 2130968726, 2130968747, 2130968923, 2130968943, 2130969182,
    2130969183, 2130969184, 2130969185, 2130969637, 2130970096, 2130970097,
    2130970098, 2130970439
  };
  public static final int[] o00OOO00 = {
    2130969480, 2130969481, 2130969482, 2130969640, 2130969642, 2130969643, 2130969646
  };
  public static final int[] o00OOO = {
    16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
    16843558, 16843559, 16843560, 16843770, 16843840, 2130968949, 2130969103,
    2130969582, 2130969584, 2130970416, 2130970418, 2130970420
  };
  /**
   * This array and o00OOOOo differ only at the tail: this one ends with 2130970445, while o00OOOOo
   * instead has 2130970440 before 2130970441. 2130970441 is therefore at index 16 here and at
   * index 17 there.
   */
  public static final int[] o00OOOO0 = {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130968949, 2130969103, 2130969582,
    2130969584, 2130970418, 2130970420, 2130970441, 2130970442, 2130970443,
    2130970444, 2130970445
  };
  public static final int[] o00OOOO = {
    2130968949, 2130968987, 2130969103, 2130969259, 2130969584, 2130969655,
    2130969657, 2130969658, 2130969659, 2130969660, 2130970150, 2130970418
  };
  public static final int[] o00OOOOo = {
    16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
    16843560, 16843770, 16843840, 2130968949, 2130969103, 2130969582,
    2130969584, 2130970418, 2130970420, 2130970440, 2130970441, 2130970442,
    2130970443, 2130970444
  };
  /**
   * Thirteen entries, positions 0 to 12.
   */
  public static final int[] oOooo0o = {
    2130969103, 2130969584, 2130969585, 2130969586, 2130969627, 2130969629,
    2130969630, 2130970422, 2130970423, 2130970424, 2130970434, 2130970435,
    2130970436
  };
  public static final int[] o00OOOo0 = {
    16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
    16843701, 16843702, 2130968711, 2130968712, 2130968713, 2130968787,
    2130968900, 2130968901, 2130969114, 2130969385, 2130969386, 2130969387,
    2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393,
    2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399,
    2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405,
    2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
    2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
    2130969418, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
    2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430,
    2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437,
    2130969438, 2130969439, 2130969440, 2130969443, 2130969450, 2130969524,
    2130969529, 2130969539, 2130969544
  };
  public static final int[] o00OOOo = {
    16842927, 16842948, 16843046, 16843047, 16843048, 2130968976, 2130968981,
    2130969535, 2130970132
  };
  public static final int[] o00OOOoO = {
    16842931, 16842996, 16842997, 16843137
  };
  public static final int[] o00OOoo = { 2130969186, 2130969190 };
  public static final int[] o00OoOoO = { 16843436, 16843437 };
  /**
   * Four consecutive ids, so positions 0 to 3 follow the ids one for one.
   */
  public static final int[] o00Oo000 = {
    2130968695, 2130968696, 2130968697, 2130968698
  };
  public static final int[] o00Oo0Oo = {
    2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488
  };
  public static final int[] o00Oo0o0 = { 16843296, 2130970145, 2130970146 };
  public static final int[] o0oOO = {
    16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968702,
    2130968703, 2130968931, 2130969007, 2130969170, 2130969172, 2130969173,
    2130969174, 2130969176, 2130969177, 2130970094, 2130970123, 2130970126,
    2130970240, 2130970241
  };
  /**
   * Shares 2130970120 and 2130970149 with o000O: they are at indices 1 and 2 here and at 4 and 6
   * in o000O.
   */
  public static final int[] o00OooOo = { 2130968792, 2130970120, 2130970149 };
  public static final int[] o00o0000 = {
    16843277, 2130968960, 2130968961, 2130968962, 2130968963, 2130969597,
    2130970078, 2130970467, 2130970468, 2130970469
  };
  public static final int[] o00o00o = {
    16843191, 16843192, 16843193, 16843194, 2130969203, 2130969215, 2130969216,
    2130969223, 2130969224, 2130969228
  };
  public static final int[] o00o0Oo0 = {
    16843237, 2130968769, 2130968794, 2130968796, 2130968797, 2130968798,
    2130968799, 2130970094, 2130970123, 2130970126, 2130970234, 2130970240,
    2130970241
  };
  /**
   * The id 2130970428 sits at index 2 here, 1 in o00oOo and 0 in o0OO0Ooo, as each shorter array
   * drops an earlier entry.
   */
  public static final int[] o00o0oOo = { 2130968759, 2130968784, 2130970428 };
  public static final int[] o00o = {
    2130968977, 2130968979, 2130968980, 2130968982, 2130969375
  };
  public static final int[] o00oOo = { 2130968759, 2130970428 };
  /**
   * This pair of ids recurs inside many larger arrays, such as o00000oo, o0oOO and o0OOo00. Within
   * those arrays it sits at varying positions, never at 0 and 1.
   */
  public static final int[] o0oOOo = { 2130970123, 2130970126 };
  /**
   * Differs from o00oOOoO only in the first entry, so indices 1 and 2 read the same two ids in
   * both arrays.
   */
  public static final int[] o00oOOO0 = { 16843958, 16844159, 2130969455 };
  public static final int[] o00oOOoO = { 16842804, 16844159, 2130969455 };
  public static final int[] o00oOo0o = { 2130968834, 2130969260 };
  public static final int[] o00oOoO0 = {
    2130969475, 2130969477, 2130969591, 2130970249, 2130970379
  };
  public static final int[] o00oo00O = {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232
  };
  public static final int[] o00oo0 = {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
    16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968639,
    2130968659, 2130968661, 2130968669, 2130968904, 2130969176, 2130969177,
    2130969626, 2130970130, 2130970402
  };
  public static final int[] o00oo0OO = {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
    2130969675, 2130970242
  };
  /**
   * Six consecutive ids from 2130969549, so index n reads 2130969549 plus n for n from 0 to 5.
   */
  public static final int[] o00oo0O0 = {
    2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554
  };
  public static final int[] o00oo0O = {
    2130968671, 2130968672, 2130968987, 2130969581, 2130969583, 2130969655,
    2130970071, 2130970072, 2130970073, 2130970418
  };
  public static final int[] o00oo0Oo = { 2130969628, 2130969631 };
  public static final int[] o00oo0o0 = {
    2130968680, 2130968944, 2130969377, 2130969559, 2130969582, 2130970134
  };
  public static final int[] o00oo0o = { 2130968965, 2130969378 };
  public static final int[] o00oo0oO = { 2130970290, 2130970291, 2130970292 };
  public static final int[] o0O0o = {
    16843093, 16843097, 16843173, 2130969479, 2130970123
  };
  public static final int[] o00ooO = {
    2130968702, 2130969007, 2130969201, 2130969202, 2130969207, 2130969208,
    2130969212, 2130969213, 2130969214, 2130969226, 2130969227, 2130969228,
    2130969373, 2130969536
  };
  public static final int[] o00oooo0 = {
    2130969118, 2130969210, 2130969537, 2130969640, 2130969646
  };
  /**
   * Thirty-five entries, positions 0 to 34: four small ids, then thirty-one larger ones.
   */
  public static final int[] o0O0000O = {
    16842931, 16842964, 16842973, 16843039, 2130968732, 2130968979, 2130968980,
    2130968998, 2130969007, 2130969118, 2130969202, 2130969204, 2130969206,
    2130969207, 2130969208, 2130969209, 2130969214, 2130969215, 2130969216,
    2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969225,
    2130969228, 2130969229, 2130969536, 2130970123, 2130970126, 2130970243,
    2130970244, 2130970245, 2130970246, 2130970403
  };
  public static final int[] o0O0O0oo = { 2130968830, 2130970289 };
  public static final int[] o0ooO = {
    2130968685, 2130968984, 2130968985, 2130968986, 2130969454, 2130969520,
    2130969528, 2130969587, 2130969595, 2130969633, 2130970095, 2130970160,
    2130970161, 2130970162, 2130970163, 2130970164, 2130970404, 2130970405,
    2130970406
  };
  public static final int[] o0O0OO0 = {
    16843126, 16843465, 2130969636
  };
  public static final int[] o0O0OO0O = { 2130970231 };
  public static final int[] o0O0OO = {
    16842972, 16843551, 2130969419, 2130969582, 2130970437
  };
  public static final int[] o0O0OOO0 = { 2130969511 };
  public static final int[] o0O0OOOo = { 2130969542, 2130970429 };
  public static final int[] o0O0OOoo = { 2130969639, 2130969645 };
  public static final int[] o0OooO0 = {
    16842948, 16842987, 16842993, 2130969054, 2130969055, 2130969056,
    2130969057, 2130969058, 2130969379, 2130970091, 2130970155, 2130970224
  };
  public static final int[] o0O0Oo0 = { 2130969194 };
  public static final int[] o0O0Oo0o = { 2130968721 };
  public static final int[] o0O0Oooo = {
    16842970, 16843039, 16843296, 16843364, 2130968836, 2130968895, 2130968966,
    2130969111, 2130969178, 2130969376, 2130970074, 2130970075, 2130970109,
    2130970110, 2130970247, 2130970256, 2130970438
  };
  public static final int[] o0O0OoO0 = {
    2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968932,
    2130968933, 2130968934, 2130968935, 2130968936
  };
  public static final int[] o0O0o0 = {
    2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916,
    2130968917, 2130970123, 2130970126, 2130970240, 2130970241
  };
  public static final int[] oooOO0 = {
    16842766, 16842788, 16843078, 16843486, 16843487, 2130969115, 2130969116,
    2130969361, 2130969363, 2130970361, 2130970362, 2130970363, 2130970364,
    2130970365, 2130970369, 2130970370, 2130970371, 2130970375, 2130970408,
    2130970409, 2130970410, 2130970412
  };
  /**
   * Three consecutive ids, at indices 0, 1 and 2.
   */
  public static final int[] o0O = {
    2130970152, 2130970153, 2130970154
  };
  public static final int[] o0OO000 = {
    16843039, 2130968660, 2130968673, 2130968699, 2130968702, 2130968703,
    2130969007, 2130969521
  };
  public static final int[] o0OO00o = {
    16842930, 16843126, 16843131, 16843362, 2130969670
  };
  /**
   * 2130968902 is at index 1 here and at index 0 in o0OoOOo0.
   */
  public static final int[] o0OO0 = { 16842960, 2130968902 };
  /**
   * Same six ids, in the same order, as OooO0oo. The positions match, so an index valid for one
   * reads the same id in the other.
   */
  public static final int[] o0OO0O0 = {
    16843036, 16843156, 16843157, 16843158, 16843532, 16843533
  };
  public static final int[] o0OO0O0O = { 16843161 };
  public static final int[] o0OO0OoO = { 2130968967 };
  public static final int[] o0OOooO0 = {
    16843044, 16843045, 16843074, 2130970135, 2130970159, 2130970257, 2130970258,
    2130970260, 2130970366, 2130970367, 2130970368, 2130970407, 2130970414, 2130970415
  };
  public static final int[] o0OO0Ooo = { 2130970428 };
  public static final int[] o0OO0o0 = { 16842754, 16842994, 16843087 };
  /**
   * Twenty-six entries with two gaps: 2130970283 and 2130970285 are absent. So 2130970284, which
   * is 23 above the first id, is at index 22, and 2130970286 is at 23. Positions cannot be worked
   * out from ids by subtraction.
   */
  public static final int[] o0OO0oO0 = {
    2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266,
    2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272,
    2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278,
    2130970279, 2130970280, 2130970281, 2130970282, 2130970284, 2130970286,
    2130970287, 2130970288
  };
  public static final int[] o0OOOOOo = {
    16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
    16843106, 16843107, 16843108, 16843692, 16844165, 2130969090, 2130969099,
    2130970293, 2130970348
  };
  public static final int[] o0OOOooo = { 2130970343 };
  /**
   * Sixty-seven entries, positions 0 to 66, enough for the largest index constant in the class.
   */
  public static final int[] o0OOo00 = {
    16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
    2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741,
    2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968937,
    2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130969013,
    2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969022,
    2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028,
    2130969031, 2130969120, 2130969121, 2130969122, 2130969123, 2130969128,
    2130969129, 2130969130, 2130969131, 2130969650, 2130969651, 2130969652,
    2130969653, 2130969654, 2130969663, 2130969664, 2130969665, 2130969672,
    2130969673, 2130969674, 2130970123, 2130970126, 2130970226, 2130970227,
    2130970228, 2130970229, 2130970230, 2130970253, 2130970254, 2130970255
  };
  public static final int[] o0oO0O00 = {
    16842804, 2130969019, 2130969020
  };
  /**
   * Thirty entries, so the highest valid index is 29.
   */
  public static final int[] o0OoO0o0 = {
    16842927, 16843072, 2130968754, 2130968844, 2130968845, 2130968905,
    2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130969474,
    2130969476, 2130969522, 2130969536, 2130969589, 2130969590, 2130969670,
    2130970248, 2130970250, 2130970251, 2130970378, 2130970382, 2130970383,
    2130970384, 2130970385, 2130970386, 2130970387, 2130970389, 2130970390
  };
  public static final int[] o0OoO0oO = {
    16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
    2130968702
  };
  public static final int[] o0OoOOOO = {
    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
    16843559, 16843560, 16843770, 16843840, 2130970416
  };
  public static final int[] o0OoOOOo = {
    16842960, 2130968692, 2130968898, 2130968899, 2130969002, 2130969378,
    2130969579, 2130969655, 2130970225, 2130970417, 2130970419
  };
  public static final int[] o0OoOOo0 = {
    2130968902, 2130970087, 2130970088, 2130970089, 2130970090
  };
  /**
   * Five entries, positions 0 to 4.
   */
  public static final int[] o0OoOOo = {
    16842752, 16842970, 2130969641, 2130969644, 2130970358
  };
  public static final int[] o0OoOo00 = {
    16842964, 2130968702, 2130968703
  };
  /**
   * A single entry, so only index 0 is valid.
   */
  public static final int[] o0OoOo0O = { 16842948 };
  /**
   * 16842960 is the first entry here and in o0OO0 and OooO, but it is the second entry, at index
   * 1, in o00OO0o.
   */
  public static final int[] o0ooOOoo = { 16842960, 16842994, 16842995 };
}
