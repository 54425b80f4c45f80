package app.events;

/**
 * Implementers must supply every accessor here plus all of HomeStreams and NinshoResultStreams.
 */
public interface HomeViewModelContract extends HomeStreams, NinshoResultStreams {
  /**
   * These accessors return raw T5.c_2 or T5.b_2, so callers get no element type checking and must
   * cast what they receive. Turning any accessor from one of these two types into the other
   * changes every implementer and caller.
   */
  T5.c_2 A();

  T5.c_2 A0();

  T5.c_2 A1();

  T5.c_2 B();

  T5.c_2 B0();

  T5.b_2 B1();

  T5.b_2 C();

  T5.c_2 C0();

  T5.b_2 C1();

  T5.b_2 D();

  T5.c_2 D0();

  T5.b_2 D1();

  T5.c_2 E0();

  T5.c_2 E1();

  T5.c_2 F();

  T5.c_2 F0();

  T5.b_2 F1();

  T5.b_2 G();

  T5.c_2 G0();

  T5.c_2 G1();

  T5.c_2 H();

  T5.b_2 H0();

  T5.c_2 H1();

  T5.b_2 I();

  T5.c_2 I0();

  T5.b_2 I1();

  T5.c_2 J();

  T5.c_2 J0();

  T5.b_2 J1();

  T5.c_2 K();

  T5.c_2 K0();

  T5.c_2 K1();

  T5.c_2 L();

  T5.b_2 L0();

  T5.c_2 M();

  T5.c_2 M0();

  T5.c_2 M1();

  T5.b_2 N();

  T5.c_2 N0();

  T5.c_2 N1();

  T5.c_2 O();

  T5.b_2 O0();

  T5.c_2 O1();

  T5.c_2 P();

  T5.c_2 P0();

  T5.b_2 P1();

  T5.c_2 Q();

  T5.b_2 Q0();

  T5.c_2 Q1();

  T5.c_2 R0();

  T5.c_2 R1();

  T5.b_2 S();

  T5.c_2 S0();

  T5.b_2 T();

  T5.c_2 T0();

  T5.c_2 T1();

  T5.b_2 U();

  T5.b_2 U0();

  T5.b_2 U1();

  T5.c_2 V();

  T5.c_2 V1();

  T5.c_2 W();

  T5.b_2 W0();

  T5.b_2 W1();

  T5.b_2 X0();

  T5.c_2 Y();

  T5.b_2 Y0();

  T5.c_2 Z();

  T5.b_2 Z0();

  T5.b_2 a();

  T5.c_2 a0();

  T5.c_2 a1();

  T5.b_2 b();

  T5.b_2 b0();

  T5.b_2 b1();

  T5.c_2 c();

  T5.b_2 c0();

  T5.c_2 c1();

  T5.b_2 d();

  T5.b_2 d0();

  T5.c_2 d1();

  T5.b_2 e();

  T5.b_2 f0();

  T5.b_2 f1();

  T5.b_2 g();

  T5.b_2 g0();

  T5.b_2 g1();

  /**
   * Only this accessor and the next carry descriptive names.
   */
  T5.b_2 getOneStopStatus();

  T5.b_2 getSpecialDateConfig();

  T5.c_2 h();

  T5.b_2 h0();

  T5.b_2 h1();

  T5.c_2 i();

  T5.c_2 i0();

  T5.b_2 i1();

  T5.b_2 j();

  T5.c_2 j0();

  T5.c_2 j1();

  T5.c_2 k();

  T5.b_2 k0();

  T5.c_2 k1();

  T5.b_2 l();

  T5.b_2 l0();

  T5.b_2 l1();

  T5.b_2 m();

  T5.c_2 m0();

  T5.c_2 m1();

  T5.c_2 n0();

  T5.c_2 n1();

  T5.b_2 o();

  T5.c_2 o0();

  T5.c_2 o1();

  T5.c_2 p();

  T5.b_2 p1();

  T5.c_2 q();

  T5.c_2 q0();

  T5.c_2 r();

  T5.b_2 r0();

  T5.c_2 r1();

  T5.c_2 s();

  T5.c_2 s1();

  T5.b_2 t();

  T5.c_2 t0();

  T5.b_2 t1();

  T5.c_2 u();

  T5.b_2 u0();

  T5.b_2 v();

  T5.c_2 v0();

  T5.c_2 v1();

  T5.b_2 w();

  T5.c_2 w0();

  T5.c_2 w1();

  T5.c_2 x();

  T5.c_2 x0();

  T5.b_2 x1();

  T5.b_2 y();

  T5.c_2 y0();

  T5.c_2 y1();

  T5.c_2 z();

  T5.b_2 z0();

  T5.c_2 z1();
}
