/*
 * A plain holder of many package-private long fields and nothing else: it has no constructor of
 * its own and no methods. Every field starts at zero when an instance is created, and only code in
 * the same package can read or write them. Because the fields are separately named members rather
 * than an array, they cannot be reached by a computed index, and each one adds a long to every
 * instance. Renaming or removing a field breaks any same-package code that names it.
 */
package unnamed;

class BitsliceState {
    long A, B, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, Y, Z, a, aA, aB, aC, aD;
    long aE, aF, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab;
    long ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay;
    long az, b, bA, bB, bC, bD, bE, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV;
    long bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs;
    long bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci;
    long cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, g, h, i, j, k, l;
    long m, n, o, p, q, r, s, t, v, w, x, y, z, s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11;
    long s13, s14, s15, s16, s17, s18, s19, s20, s21, s22, s23, s24, s25, s26, s27, s28, s29, s31;
    long s32, s33, s34, s35, s36, s37, s38, s39, s40, s41, s42, s44, s45, s47, s48, s49, s50, s52;
    long s53, s54, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71;
    long s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s82, s84, s85, s86, s87, s88, s89, s91;
    long s92, s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107;
    long s108, s110, s111, s112, s113, s114, s115, s116, s117, s118, s119, s120, s121, s122, s123;
    long s124, s125, s126, s127, s128, s129, s130, s131, s132, s133, s134, s135, s136, s137, s138;
    long s139, s140, s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153, s154;
    long s155, s157, s158, s159, s160, s161, s162, s163, s164;
}
