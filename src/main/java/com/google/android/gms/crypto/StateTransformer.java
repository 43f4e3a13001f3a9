/*
 * Applies one fixed Boolean circuit to a large shared state. The only method, transform, reads and
 * rewrites the numbered fields of the CipherState given to the constructor, so each call changes
 * that object and later calls start from its results. Every step is a bitwise AND, OR, XOR or NOT,
 * with NOT written as x ^ -1, so each bit position of the fields is computed independently of the
 * others. The circuit runs in stages: a stage folds its result into one field with ^=, and the
 * steps after it use that new field as a mask. Fields are reused as temporaries, so the logic
 * depends on the exact order of the steps.
 */
package com.google.android.gms.crypto;

final class StateTransformer implements BlockTransform {
    /**
     * The only state this object holds. It is the caller's object and is changed directly, so two
     * transformers built over the same CipherState act on the same data.
     */
    final CipherState state;

    /**
     * Keeps the reference as given, with no check. A null state is accepted here and fails only
     * when transform first reads a field.
     */
    StateTransformer(CipherState cipherState) {
        this.state = cipherState;
    }

    // Bitsliced round over the shared state; the updates happen in place and the arrays are not read.
    @Override
    public void transform(byte[] input, byte[] output) {
        // All results stay in the state fields. r0, r4, r6, r7, r34, r35, r42, r47, r65, r83,
        // r103, r104, r113 and r115 are only read in this method. r3 is a temporary here and its
        // incoming value is lost at once, while fields updated with ^=, such as r9 and r13 below,
        // keep their incoming bits mixed in.
        state.r3 = state.r0 & state.r1;
        state.r3 ^= state.r2;
        state.r3 |= state.r4;
        // x ^ -1 flips every bit, so this clears in r3 each bit that is set in r5. In the low four
        // bits, r3 = 1111 and r5 = 0110 give 1001. r5 still has its incoming value here and keeps
        // it until late in the method.
        state.r3 &= state.r5 ^ -1;
        state.r8 = state.r0 & (state.r6 ^ -1);
        state.r8 ^= state.r7;
        state.r9 ^= state.r8;
        state.r3 ^= state.r9;
        // Reads the incoming r10 before replacing it. The new r10 then passes through r12 into
        // r13, so moving this step after the next two would change both.
        state.r10 = state.r0 & (state.r10 ^ -1);
        state.r10 ^= state.r11;
        state.r12 ^= state.r10;
        state.r13 ^= state.r12;
        // r12 can be reused because the previous step already folded it into r13.
        state.r12 = state.r0 & (state.r6 ^ -1);
        state.r12 ^= state.r1;
        state.r14 ^= state.r12;
        state.r15 ^= state.r14;
        state.r14 = state.r0 & (state.r7 ^ -1);
        state.r16 ^= state.r14;
        state.r17 ^= state.r16;
        // Uses the incoming r2, r18 and r20. Both r18 and r20 are overwritten as temporaries
        // further down, so these reads must stay ahead of those writes.
        state.r2 &= state.r0;
        state.r2 ^= state.r18;
        state.r19 ^= state.r2;
        state.r2 &= state.r4;
        state.r2 ^= state.r20;
        // Builds r21 from r0, r4, r22, r5 and the r19 just updated above. It waits until r54
        // exists, which later combines it with r13 before both go into r57.
        state.r21 ^= state.r0;
        state.r21 = state.r4 & (state.r21 ^ -1);
        state.r21 ^= state.r22;
        state.r21 |= state.r5;
        state.r21 ^= state.r19;
        // A chain of XORs. After the four steps, r27 holds its incoming value XOR the incoming
        // r26, r25, r23 and r24, because each step adds the field updated just before it.
        state.r23 ^= state.r24;
        state.r25 ^= state.r23;
        state.r26 ^= state.r25;
        state.r27 ^= state.r26;
        // From here r26, r25, r23, r24, r19, r22, r20 and r18 are temporaries built from r27, r28
        // and r29. The values the chain above folded in now survive only inside r27.
        state.r26 = state.r28 | state.r27;
        state.r25 = state.r29 | state.r26;
        state.r23 = state.r26 & (state.r28 ^ -1);
        state.r26 &= state.r29 ^ -1;
        state.r26 ^= state.r27;
        state.r24 = state.r27 & state.r28;
        state.r19 = state.r29 | state.r24;
        state.r19 ^= state.r23;
        // r30 takes the combination in r19 before r19 and r23 are reused as temporaries.
        state.r30 ^= state.r19;
        state.r23 = state.r29 | state.r24;
        state.r23 ^= state.r24;
        state.r22 = state.r24 & (state.r29 ^ -1);
        state.r20 = state.r29 | state.r24;
        state.r20 &= state.r31;
        // The first step gives r24 & ~r29, and XOR with r24 turns it into r24 & r29. For example,
        // r24 = 1100 and r29 = 1010 give 0100 and then 1000. r18 finally keeps r31 where that
        // pattern is clear.
        state.r18 = state.r24 & (state.r29 ^ -1);
        state.r18 ^= state.r24;
        state.r18 = state.r31 & (state.r18 ^ -1);
        // r24 no longer needs r27 & r28, because the steps above used it up, so it is reloaded
        // with r32 & ~r27. r32 still has its incoming value here.
        state.r24 = state.r32 & (state.r27 ^ -1);
        state.r33 ^= state.r24;
        state.r33 |= state.r34;
        state.r16 = state.r35 & (state.r24 ^ -1);
        state.r16 ^= state.r24;
        state.r16 &= state.r34 ^ -1;
        state.r14 = state.r35 & (state.r24 ^ -1);
        state.r14 ^= state.r27;
        state.r33 ^= state.r14;
        // Recomputes r35 & ~r24 into r14 because the value set two steps earlier was changed and
        // already folded into r33.
        state.r14 = state.r35 & (state.r24 ^ -1);
        state.r12 = state.r27 | state.r24;
        // The incoming r1 was needed only at the start, when it went into r12, so r1 can now be
        // reused.
        state.r1 = state.r12 & (state.r34 ^ -1);
        state.r36 ^= state.r12;
        state.r10 = state.r12 ^ state.r35;
        state.r12 &= state.r35;
        state.r12 ^= state.r24;
        state.r11 = state.r12 & (state.r34 ^ -1);
        // r8 can be replaced because its first value was folded into r9 near the start of the
        // method. r10 here is r12 ^ r35 from a few steps above.
        state.r9 = state.r35 & (state.r27 ^ -1);
        state.r8 = state.r34 | state.r9;
        state.r8 ^= state.r10;
        state.r8 |= state.r37;
        // r10 = r27 ^ r28 is reused by several steps below, each of which masks it against r29 or
        // r31.
        state.r10 = state.r27 ^ state.r28;
        state.r38 = state.r10 & (state.r29 ^ -1);
        state.r38 ^= state.r27;
        state.r39 = state.r31 & (state.r10 ^ -1);
        state.r39 ^= state.r26;
        // r40 is still the incoming value here. It changes only after r48 is built, and later
        // steps see the new value.
        state.r39 = state.r40 & (state.r39 ^ -1);
        state.r25 ^= state.r10;
        state.r25 = state.r31 & (state.r25 ^ -1);
        state.r25 ^= state.r38;
        state.r38 = state.r10 & (state.r29 ^ -1);
        state.r38 ^= state.r28;
        state.r26 = state.r31 & (state.r38 ^ -1);
        state.r26 ^= state.r27;
        state.r26 &= state.r40;
        state.r26 ^= state.r30;
        // r38 is rebuilt instead of reused, because the previous r38 was consumed by r26 and its
        // own bits have changed since.
        state.r38 = state.r31 & (state.r38 ^ -1);
        state.r38 ^= state.r23;
        state.r38 = state.r40 & (state.r38 ^ -1);
        state.r23 = state.r31 & (state.r10 ^ -1);
        state.r23 ^= state.r19;
        state.r23 &= state.r40;
        state.r23 ^= state.r25;
        // r25 must take r34 | r23 before r23 is narrowed by r34 on the next line. With the steps
        // swapped, r25 would be just r34.
        state.r25 = state.r34 | state.r23;
        state.r23 &= state.r34;
        state.r22 ^= state.r10;
        state.r18 ^= state.r22;
        state.r39 ^= state.r18;
        state.r18 = state.r34 | state.r39;
        state.r18 ^= state.r26;
        state.r41 ^= state.r18;
        // r18 = r42 ^ r41, using r41 after its update. r18 keeps this value until much later,
        // where it is folded into r120.
        state.r18 = state.r42 ^ state.r41;
        state.r39 &= state.r34;
        state.r39 ^= state.r26;
        state.r43 ^= state.r39;
        // The incoming r44 and r45 are used here, then both are overwritten as temporaries. Their
        // old values are needed first.
        state.r44 &= state.r43;
        state.r44 ^= state.r45;
        state.r46 ^= state.r44;
        state.r44 = state.r43 ^ state.r47;
        state.r45 = state.r47 & state.r43;
        // r48 is combined with its incoming value before r40 absorbs it. The steps below reload
        // r48 and r49 with new values.
        state.r48 = state.r43 & (state.r48 ^ -1);
        state.r48 ^= state.r49;
        state.r40 ^= state.r48;
        state.r48 = state.r47 & (state.r43 ^ -1);
        state.r49 = state.r47 & (state.r43 ^ -1);
        state.r50 = state.r43 & (state.r50 ^ -1);
        state.r50 ^= state.r51;
        state.r52 ^= state.r50;
        state.r50 = state.r47 & state.r43;
        state.r53 &= state.r43 ^ -1;
        state.r53 ^= state.r51;
        // r53 takes r32 while r32 still holds its incoming value. r32 is later overwritten as a
        // temporary.
        state.r53 ^= state.r32;
        state.r20 ^= state.r22;
        state.r38 ^= state.r20;
        state.r25 ^= state.r38;
        // The new r54 is the mask for the next steps and for much of the rest of the method.
        state.r54 ^= state.r25;
        // Three similar updates, for r15, r13 and r17, each gate an earlier value by r54, mix in
        // another field, and fold the result into r56, r57 or r59. r55 and r58 are still their
        // incoming values here.
        state.r15 &= state.r54;
        state.r15 ^= state.r55;
        state.r56 ^= state.r15;
        state.r13 &= state.r54;
        state.r13 ^= state.r21;
        state.r57 ^= state.r13;
        state.r17 = state.r54 & (state.r17 ^ -1);
        state.r17 ^= state.r58;
        state.r59 ^= state.r17;
        // The same value, r59 & r52, goes into four fields, because each copy is later changed in
        // its own way. r21 takes r91, r58 takes r74, r13 takes r14 and r17 takes r99.
        state.r17 = state.r59 & state.r52;
        state.r58 = state.r59 & state.r52;
        state.r13 = state.r59 & state.r52;
        state.r21 = state.r59 & state.r52;
        state.r2 = state.r54 & (state.r2 ^ -1);
        state.r2 ^= state.r3;
        // r28's incoming value served all the earlier reads. From here on, reads see r28 with r2
        // mixed in.
        state.r28 ^= state.r2;
        state.r2 = state.r40 | state.r28;
        state.r23 ^= state.r38;
        // r60 is the mask for the long block below, where many fields, each mostly combined with
        // r65, are gated by r60 and then merged into r61, r63, r64, r67, r70, r71, r74 and r78.
        state.r60 ^= state.r23;
        state.r61 &= state.r60;
        state.r61 ^= state.r62;
        state.r63 &= state.r60;
        state.r63 ^= state.r64;
        state.r63 &= state.r65 ^ -1;
        state.r63 ^= state.r61;
        state.r61 = state.r60 & (state.r66 ^ -1);
        state.r61 ^= state.r67;
        state.r61 |= state.r65;
        state.r67 = state.r60 & (state.r68 ^ -1);
        state.r67 ^= state.r69;
        state.r67 |= state.r65;
        state.r70 = state.r60 & (state.r70 ^ -1);
        state.r70 ^= state.r68;
        state.r70 &= state.r65;
        state.r71 &= state.r60;
        state.r71 ^= state.r72;
        // The incoming r62 was already used when it was mixed into r61 above, so it can now be
        // overwritten.
        state.r62 |= state.r60;
        state.r62 ^= state.r66;
        state.r61 ^= state.r62;
        state.r70 ^= state.r62;
        state.r73 ^= state.r60;
        state.r67 ^= state.r73;
        state.r74 &= state.r60;
        state.r74 ^= state.r64;
        state.r74 |= state.r65;
        state.r74 ^= state.r71;
        // r71 can be overwritten because its earlier value was just folded into r74.
        state.r71 = state.r69 & (state.r60 ^ -1);
        state.r71 |= state.r65;
        state.r64 = state.r60 & (state.r64 ^ -1);
        state.r64 ^= state.r75;
        state.r71 ^= state.r64;
        state.r64 = state.r60 & (state.r76 ^ -1);
        state.r64 ^= state.r77;
        state.r64 &= state.r65 ^ -1;
        // r69 is changed only after its old value has served r67 and r71.
        state.r69 ^= state.r60;
        state.r64 ^= state.r69;
        state.r78 = state.r60 & (state.r78 ^ -1);
        state.r78 ^= state.r79;
        state.r78 |= state.r65;
        state.r80 &= state.r60;
        state.r80 ^= state.r81;
        state.r78 ^= state.r80;
        // r80 and r81 both start as r35 & ~r27. The old r80 is already in r78, and the old r81 was
        // read just before r80 merged with it.
        state.r80 = state.r35 & (state.r27 ^ -1);
        state.r81 = state.r35 & (state.r27 ^ -1);
        state.r81 ^= state.r24;
        state.r81 &= state.r34 ^ -1;
        // r79 = r32 | r27 is masked into three fields, r69, r77 and r24, which are then changed in
        // different ways.
        state.r79 = state.r32 | state.r27;
        state.r69 = state.r35 & (state.r79 ^ -1);
        state.r77 = state.r35 & (state.r79 ^ -1);
        state.r77 ^= state.r24;
        state.r24 = state.r35 & (state.r79 ^ -1);
        state.r24 ^= state.r79;
        state.r79 = state.r32 & state.r27;
        state.r75 = state.r27 & (state.r32 ^ -1);
        state.r81 ^= state.r75;
        state.r81 |= state.r37;
        state.r81 ^= state.r33;
        state.r33 = state.r35 & (state.r75 ^ -1);
        state.r33 ^= state.r75;
        state.r33 = state.r34 & (state.r33 ^ -1);
        state.r33 ^= state.r9;
        state.r33 |= state.r37;
        // Since r75 = r27 & ~r32, this gives r27 & r32. For example, r27 = 1100 and r32 = 1010
        // give r75 = 0100 and r9 = 1000.
        state.r9 = state.r27 & (state.r75 ^ -1);
        state.r73 = state.r34 | state.r9;
        state.r82 ^= state.r9;
        state.r8 ^= state.r82;
        state.r82 = state.r35 & state.r75;
        state.r82 ^= state.r75;
        state.r62 = state.r82 & state.r34;
        state.r62 ^= state.r9;
        state.r62 |= state.r37;
        state.r1 ^= state.r82;
        state.r1 |= state.r37;
        state.r9 = state.r34 | state.r82;
        state.r9 ^= state.r12;
        state.r62 ^= state.r9;
        state.r73 ^= state.r82;
        state.r73 &= state.r37 ^ -1;
        // r82 = r32 ^ r27 is kept until the last step of the method, even though r32 and r27
        // themselves change in between.
        state.r82 = state.r32 ^ state.r27;
        state.r14 ^= state.r82;
        state.r14 &= state.r34 ^ -1;
        state.r14 ^= state.r24;
        state.r73 ^= state.r14;
        state.r73 = state.r83 & (state.r73 ^ -1);
        state.r73 ^= state.r62;
        // r84 is the mask for the next block, which builds many combinations with r0, r86 and r54
        // and gates them by r85 and r65.
        state.r84 ^= state.r73;
        state.r73 = state.r0 & state.r84;
        state.r73 &= state.r54 ^ -1;
        state.r73 |= state.r85;
        // r62 = r86 ^ r84, and the next two steps give r0 & (r86 ^ r84) and r0 ^ r86 ^ r84.
        state.r62 = state.r86 ^ state.r84;
        state.r14 = state.r0 & state.r62;
        state.r24 = state.r62 ^ state.r0;
        state.r9 = state.r86 & (state.r84 ^ -1);
        state.r12 = state.r0 & state.r9;
        state.r12 ^= state.r86;
        state.r66 = state.r12 | state.r54;
        state.r66 ^= state.r86;
        state.r66 |= state.r85;
        state.r68 = state.r0 & state.r9;
        state.r23 = state.r54 & (state.r68 ^ -1);
        state.r23 ^= state.r86;
        state.r38 = state.r54 & (state.r68 ^ -1);
        state.r38 ^= state.r62;
        state.r68 &= state.r54;
        state.r68 ^= state.r0;
        state.r68 &= state.r85 ^ -1;
        state.r68 ^= state.r38;
        state.r38 = state.r0 & (state.r9 ^ -1);
        state.r38 ^= state.r84;
        // Together with the XOR that follows, this gives r0 | r84: where r84 is set the result is
        // 1, and elsewhere it is r0.
        state.r3 = state.r0 & (state.r84 ^ -1);
        state.r3 ^= state.r84;
        state.r15 = state.r3 & (state.r54 ^ -1);
        state.r15 ^= state.r0;
        state.r15 |= state.r85;
        state.r3 &= state.r54 ^ -1;
        state.r67 = state.r84 & (state.r67 ^ -1);
        state.r67 ^= state.r70;
        // The new r29 is paired with r57 on the following lines as XOR, AND, OR and the two
        // one-sided differences.
        state.r29 ^= state.r67;
        state.r67 = state.r57 ^ state.r29;
        state.r70 = state.r57 & state.r29;
        // Since r70 = r57 & r29, r55 keeps the bits of r29 where r57 is clear.
        state.r55 = state.r29 & (state.r70 ^ -1);
        state.r25 = state.r29 & (state.r57 ^ -1);
        state.r20 = state.r57 | state.r29;
        state.r22 = state.r20 & (state.r29 ^ -1);
        state.r51 = state.r57 & (state.r29 ^ -1);
        state.r74 = state.r84 & (state.r74 ^ -1);
        state.r74 ^= state.r61;
        state.r87 ^= state.r74;
        state.r74 = state.r84 & state.r86;
        state.r74 &= state.r0;
        state.r74 ^= state.r9;
        state.r74 &= state.r54;
        state.r61 = state.r86 | state.r84;
        state.r39 = state.r0 & (state.r61 ^ -1);
        state.r39 ^= state.r9;
        state.r39 &= state.r54 ^ -1;
        state.r9 = state.r61 ^ state.r0;
        state.r74 ^= state.r9;
        state.r66 ^= state.r74;
        state.r14 ^= state.r61;
        state.r14 |= state.r54;
        state.r14 ^= state.r12;
        state.r63 = state.r84 & (state.r63 ^ -1);
        state.r63 ^= state.r78;
        // r88 takes r63 after r63 has been gated by r84 and mixed with r78. r88 is used later as a
        // mask against r133 and r9.
        state.r88 ^= state.r63;
        state.r63 = state.r0 & (state.r84 ^ -1);
        state.r63 = state.r54 & (state.r63 ^ -1);
        state.r78 = state.r0 & state.r84;
        state.r78 ^= state.r62;
        state.r78 |= state.r54;
        state.r78 ^= state.r86;
        state.r78 &= state.r85 ^ -1;
        state.r78 ^= state.r14;
        state.r78 = state.r65 & (state.r78 ^ -1);
        state.r78 ^= state.r66;
        state.r89 ^= state.r78;
        state.r64 = state.r84 & (state.r64 ^ -1);
        state.r64 ^= state.r71;
        state.r90 ^= state.r64;
        state.r64 = state.r84 & (state.r86 ^ -1);
        state.r71 = state.r84 & (state.r64 ^ -1);
        state.r71 = state.r54 & (state.r71 ^ -1);
        state.r71 |= state.r85;
        state.r71 ^= state.r23;
        state.r71 = state.r65 & (state.r71 ^ -1);
        state.r3 ^= state.r64;
        state.r3 |= state.r85;
        state.r3 ^= state.r39;
        state.r3 &= state.r65;
        state.r3 ^= state.r68;
        // r91 is the centre of the block below, which combines it with r52, r59, r57 and r87 into
        // values that r105 and r145 gate later.
        state.r91 ^= state.r3;
        state.r3 = state.r91 & state.r52;
        state.r68 = state.r59 & state.r3;
        state.r68 ^= state.r91;
        state.r68 = state.r87 & (state.r68 ^ -1);
        state.r39 = state.r59 & state.r3;
        state.r23 = state.r59 & (state.r91 ^ -1);
        state.r23 ^= state.r52;
        state.r23 |= state.r87;
        state.r78 = state.r91 & state.r57;
        state.r66 = state.r57 & (state.r78 ^ -1);
        state.r21 ^= state.r91;
        state.r14 = state.r59 & (state.r91 ^ -1);
        state.r62 = state.r91 & (state.r57 ^ -1);
        state.r74 = state.r52 ^ state.r91;
        state.r9 = state.r59 & (state.r74 ^ -1);
        state.r9 ^= state.r52;
        state.r9 &= state.r87;
        state.r9 ^= state.r91;
        state.r26 = state.r59 & (state.r74 ^ -1);
        state.r26 ^= state.r3;
        state.r26 &= state.r87 ^ -1;
        state.r10 = state.r59 & state.r74;
        state.r19 = state.r59 & state.r74;
        state.r58 ^= state.r74;
        state.r58 &= state.r87 ^ -1;
        state.r30 = state.r59 & (state.r74 ^ -1);
        state.r92 = state.r91 & state.r90;
        state.r93 = state.r52 | state.r91;
        // r14 is changed only after its last use as r59 & ~r91. r93, the other operand, is
        // reloaded right after.
        state.r14 ^= state.r93;
        state.r94 = state.r14 | state.r87;
        state.r94 ^= state.r19;
        state.r68 ^= state.r14;
        state.r93 = state.r59 & (state.r93 ^ -1);
        state.r93 ^= state.r3;
        state.r58 ^= state.r93;
        state.r93 &= state.r87;
        state.r3 = state.r57 & (state.r91 ^ -1);
        state.r14 = state.r52 & (state.r91 ^ -1);
        state.r10 ^= state.r14;
        state.r23 ^= state.r10;
        state.r10 = state.r14 | state.r87;
        state.r95 = state.r59 & (state.r14 ^ -1);
        state.r13 ^= state.r14;
        state.r96 = state.r13 & (state.r87 ^ -1);
        state.r96 ^= state.r21;
        state.r13 &= state.r87 ^ -1;
        state.r13 ^= state.r52;
        state.r14 |= state.r91;
        state.r97 = state.r59 & state.r14;
        state.r97 &= state.r87 ^ -1;
        state.r30 ^= state.r14;
        state.r30 &= state.r87;
        state.r30 ^= state.r19;
        state.r19 = state.r59 & state.r14;
        state.r19 ^= state.r14;
        state.r19 &= state.r87 ^ -1;
        state.r19 ^= state.r21;
        state.r21 = state.r91 | state.r57;
        state.r14 = state.r21 & (state.r57 ^ -1);
        state.r98 = state.r90 | state.r14;
        state.r99 = state.r91 & (state.r52 ^ -1);
        state.r39 ^= state.r99;
        state.r93 ^= state.r39;
        state.r39 &= state.r87 ^ -1;
        state.r39 ^= state.r91;
        state.r95 ^= state.r99;
        state.r10 ^= state.r95;
        state.r95 = state.r59 & state.r99;
        state.r95 ^= state.r74;
        state.r97 ^= state.r95;
        state.r17 ^= state.r99;
        state.r95 = state.r17 & (state.r87 ^ -1);
        state.r95 ^= state.r99;
        state.r17 &= state.r87 ^ -1;
        state.r17 ^= state.r59;
        // r99 is reused once its use as r91 & ~r52 is finished.
        state.r99 = state.r91 ^ state.r57;
        state.r74 = state.r0 & state.r64;
        state.r63 ^= state.r74;
        state.r63 &= state.r85 ^ -1;
        state.r74 = state.r54 & (state.r64 ^ -1);
        state.r74 ^= state.r24;
        state.r63 ^= state.r74;
        state.r71 ^= state.r63;
        state.r71 ^= state.r35;
        state.r64 = state.r0 & (state.r64 ^ -1);
        state.r64 ^= state.r61;
        state.r61 = state.r54 & (state.r64 ^ -1);
        state.r61 ^= state.r38;
        state.r15 ^= state.r61;
        state.r15 = state.r65 & (state.r15 ^ -1);
        state.r64 &= state.r54;
        state.r64 ^= state.r12;
        state.r73 ^= state.r64;
        state.r15 ^= state.r73;
        // r100 is the mask, alongside r31, for the stage near the end that builds r15, r158 and
        // related fields.
        state.r100 ^= state.r15;
        state.r15 = state.r57 & state.r100;
        state.r73 = state.r57 & state.r100;
        state.r22 = state.r100 & (state.r22 ^ -1);
        state.r69 ^= state.r82;
        state.r11 ^= state.r69;
        state.r80 ^= state.r82;
        state.r16 ^= state.r80;
        state.r33 ^= state.r16;
        state.r16 = state.r35 & (state.r82 ^ -1);
        state.r16 ^= state.r32;
        state.r16 &= state.r37 ^ -1;
        state.r16 ^= state.r77;
        state.r16 = state.r83 & (state.r16 ^ -1);
        state.r16 ^= state.r33;
        // The new r101 is combined with r6, r102 and r103 in the steps below.
        state.r101 ^= state.r16;
        // The two steps give r101 & ~r6. For example, r101 = 1100 and r6 = 1010 give 1110 and then
        // 0100.
        state.r16 = state.r6 | state.r101;
        state.r16 &= state.r6 ^ -1;
        // r33, r77, r32 and r80 all start as r102 | r16 and then go their own way. r33 takes r6,
        // r77 later takes r16 and r32 takes r64, while r80 is used as it is.
        state.r33 = state.r102 | state.r16;
        state.r33 ^= state.r6;
        state.r77 = state.r102 | state.r16;
        state.r32 = state.r102 | state.r16;
        state.r80 = state.r102 | state.r16;
        state.r69 = state.r6 & (state.r101 ^ -1);
        state.r69 &= state.r102 ^ -1;
        state.r69 ^= state.r16;
        state.r69 = state.r103 & (state.r69 ^ -1);
        // r16 is reloaded several times as a temporary, and each value is used before the next
        // reload.
        state.r16 = state.r101 & state.r6;
        state.r64 = state.r6 & (state.r16 ^ -1);
        state.r12 = state.r102 | state.r64;
        state.r12 ^= state.r16;
        state.r16 = state.r101 & (state.r6 ^ -1);
        state.r77 ^= state.r16;
        state.r77 = state.r103 & (state.r77 ^ -1);
        state.r61 = state.r16 & (state.r102 ^ -1);
        state.r61 = state.r103 & (state.r61 ^ -1);
        state.r16 &= state.r102 ^ -1;
        state.r16 ^= state.r64;
        state.r77 ^= state.r16;
        state.r61 ^= state.r16;
        state.r16 = state.r103 & state.r101;
        state.r64 = state.r101 ^ state.r6;
        state.r32 ^= state.r64;
        state.r16 ^= state.r32;
        state.r32 = state.r103 & state.r64;
        state.r32 ^= state.r33;
        state.r32 &= state.r104;
        state.r33 = state.r102 | state.r64;
        state.r33 ^= state.r101;
        state.r69 ^= state.r33;
        state.r32 ^= state.r69;
        // The two steps split r32 by r5: r69 keeps the bits where r5 is set, and r32 keeps those
        // where r5 is clear. Both use the incoming r5.
        state.r69 = state.r5 & (state.r32 ^ -1);
        state.r32 &= state.r5 ^ -1;
        state.r33 = state.r102 | state.r64;
        state.r33 ^= state.r6;
        state.r38 = state.r103 & (state.r33 ^ -1);
        state.r38 ^= state.r80;
        state.r38 &= state.r104;
        state.r38 ^= state.r77;
        state.r69 ^= state.r38;
        // r105 completes eight pending pairs. Each gates a value prepared earlier, namely r95,
        // r68, r96, r13, r26, r94, r93 or r17, by r105 and then XORs in its partner.
        state.r105 ^= state.r69;
        state.r95 &= state.r105;
        state.r95 ^= state.r39;
        state.r68 &= state.r105;
        state.r68 ^= state.r10;
        state.r96 = state.r105 & (state.r96 ^ -1);
        state.r96 ^= state.r19;
        state.r13 = state.r105 & (state.r13 ^ -1);
        state.r13 ^= state.r97;
        state.r26 = state.r105 & (state.r26 ^ -1);
        state.r26 ^= state.r58;
        state.r94 &= state.r105;
        state.r94 ^= state.r30;
        state.r93 = state.r105 & (state.r93 ^ -1);
        state.r93 ^= state.r23;
        state.r17 &= state.r105;
        state.r17 ^= state.r9;
        state.r32 ^= state.r38;
        state.r106 ^= state.r32;
        state.r33 = state.r103 & (state.r33 ^ -1);
        state.r33 ^= state.r6;
        state.r33 = state.r104 & (state.r33 ^ -1);
        state.r33 ^= state.r16;
        state.r64 &= state.r103;
        state.r64 ^= state.r12;
        state.r64 &= state.r104;
        state.r64 ^= state.r61;
        state.r61 = state.r5 & (state.r64 ^ -1);
        state.r61 ^= state.r33;
        // r107 is paired with r46 and r89 in the steps below.
        state.r107 ^= state.r61;
        state.r61 = state.r107 & (state.r46 ^ -1);
        state.r61 ^= state.r46;
        state.r12 = state.r107 & state.r46;
        state.r16 = state.r107 & state.r46;
        state.r16 ^= state.r46;
        state.r32 = state.r16 & (state.r89 ^ -1);
        state.r32 ^= state.r12;
        state.r16 &= state.r89 ^ -1;
        state.r12 = state.r107 & (state.r46 ^ -1);
        // r64 goes on from its value before r61 was split from it. It is then cleared where r5 is
        // set, and r83 is mixed in.
        state.r64 &= state.r5 ^ -1;
        state.r64 ^= state.r33;
        state.r64 ^= state.r83;
        // r64 and r53 are combined every way: r64 & ~r53, r64 | r53, XOR, AND, and r53 & ~r64.
        // These serve as inputs for the r133 stage.
        state.r33 = state.r64 & (state.r53 ^ -1);
        state.r38 = state.r33 | state.r53;
        state.r9 = state.r64 | state.r53;
        state.r23 = state.r88 | state.r9;
        state.r30 = state.r88 | state.r9;
        state.r58 = state.r64 ^ state.r53;
        state.r97 = state.r53 & state.r64;
        state.r19 = state.r53 & (state.r64 ^ -1);
        state.r30 ^= state.r19;
        state.r10 = state.r53 & (state.r19 ^ -1);
        state.r39 = state.r35 & state.r82;
        state.r39 ^= state.r79;
        state.r108 ^= state.r39;
        state.r108 &= state.r37 ^ -1;
        state.r108 ^= state.r11;
        state.r108 &= state.r83;
        state.r108 ^= state.r81;
        // r109 is the mask for most of what follows. The incoming r110 goes into r108 on the next
        // line before r110 itself is reused later.
        state.r109 ^= state.r108;
        state.r108 = state.r110 ^ state.r109;
        state.r81 = state.r102 | state.r109;
        state.r11 = state.r109 & (state.r111 ^ -1);
        state.r11 ^= state.r112;
        state.r11 |= state.r113;
        state.r39 = state.r114 & (state.r109 ^ -1);
        state.r39 ^= state.r115;
        state.r39 |= state.r113;
        // Each pattern of the form x = r109 & ~x reads the incoming x before replacing it, so
        // these steps cannot be moved ahead of any other read of the same field.
        state.r116 = state.r109 & (state.r116 ^ -1);
        state.r116 ^= state.r117;
        state.r11 ^= state.r116;
        state.r116 = state.r109 & state.r118;
        state.r116 ^= state.r119;
        state.r116 |= state.r113;
        state.r116 ^= state.r108;
        state.r112 = state.r109 & (state.r112 ^ -1);
        state.r112 ^= state.r111;
        state.r112 |= state.r113;
        state.r111 = state.r109 & state.r114;
        state.r111 ^= state.r114;
        state.r108 = state.r111 & (state.r113 ^ -1);
        state.r108 ^= state.r111;
        state.r108 |= state.r47;
        state.r111 = state.r109 & (state.r42 ^ -1);
        state.r119 = state.r41 & state.r111;
        state.r117 = state.r111 ^ state.r41;
        state.r117 &= state.r102;
        state.r117 &= state.r115 ^ -1;
        state.r79 = state.r111 & state.r102;
        state.r120 = state.r109 & (state.r120 ^ -1);
        state.r120 ^= state.r121;
        state.r122 ^= state.r120;
        state.r108 ^= state.r122;
        // r123, together with r46, r107 and r89, feeds the many combinations that follow.
        state.r123 ^= state.r108;
        // r108 is reused as a temporary because its previous value is already part of r123.
        state.r108 = state.r46 ^ state.r123;
        state.r122 = state.r108 ^ state.r107;
        state.r122 |= state.r89;
        state.r120 = state.r107 & (state.r108 ^ -1);
        state.r121 = state.r107 & (state.r108 ^ -1);
        state.r121 ^= state.r108;
        state.r121 |= state.r89;
        state.r69 = state.r123 & (state.r46 ^ -1);
        state.r12 ^= state.r69;
        state.r12 &= state.r89;
        state.r12 ^= state.r61;
        state.r77 = state.r123 & (state.r69 ^ -1);
        state.r77 = state.r107 & (state.r77 ^ -1);
        state.r77 ^= state.r69;
        state.r77 |= state.r89;
        state.r80 = state.r107 & state.r69;
        state.r80 &= state.r89 ^ -1;
        state.r63 = state.r69 & (state.r89 ^ -1);
        state.r63 ^= state.r107;
        state.r74 = state.r69 ^ state.r107;
        state.r24 = state.r74 | state.r89;
        state.r24 ^= state.r61;
        state.r61 = state.r107 & (state.r69 ^ -1);
        state.r61 ^= state.r108;
        state.r108 = state.r61 | state.r89;
        state.r61 ^= state.r89;
        state.r124 = state.r46 & (state.r123 ^ -1);
        state.r120 ^= state.r124;
        state.r16 ^= state.r120;
        state.r120 = state.r123 | state.r124;
        state.r125 = state.r107 & state.r120;
        state.r125 ^= state.r124;
        state.r126 = state.r89 & state.r120;
        state.r126 ^= state.r74;
        state.r74 = state.r107 & state.r120;
        state.r74 ^= state.r69;
        state.r74 ^= state.r89;
        state.r127 = state.r107 & state.r120;
        state.r127 ^= state.r123;
        state.r127 |= state.r89;
        state.r124 &= state.r107;
        state.r124 ^= state.r69;
        state.r127 ^= state.r124;
        state.r124 = state.r107 & state.r123;
        state.r77 ^= state.r124;
        state.r124 = state.r107 & state.r123;
        state.r69 = state.r46 & state.r123;
        state.r124 ^= state.r69;
        state.r121 ^= state.r124;
        state.r69 ^= state.r107;
        state.r108 ^= state.r69;
        state.r69 = state.r123 | state.r46;
        state.r69 = state.r107 & (state.r69 ^ -1);
        state.r69 ^= state.r120;
        state.r69 &= state.r89 ^ -1;
        state.r69 ^= state.r125;
        // r128 follows the same pattern as the r116 and r112 steps above, gating its incoming
        // value by r109 and then masking it by r113.
        state.r128 = state.r109 & (state.r128 ^ -1);
        state.r128 ^= state.r129;
        state.r128 &= state.r113 ^ -1;
        state.r129 = state.r42 ^ state.r109;
        state.r79 ^= state.r129;
        state.r79 |= state.r115;
        state.r125 = state.r41 & state.r109;
        state.r120 = state.r42 & state.r109;
        state.r125 ^= state.r120;
        state.r125 |= state.r102;
        state.r124 = state.r41 & (state.r120 ^ -1);
        state.r124 ^= state.r120;
        state.r124 &= state.r115 ^ -1;
        state.r130 = state.r41 & (state.r120 ^ -1);
        state.r130 ^= state.r111;
        state.r130 &= state.r102 ^ -1;
        state.r131 = state.r41 & (state.r120 ^ -1);
        state.r131 ^= state.r109;
        state.r130 ^= state.r131;
        state.r117 ^= state.r130;
        state.r117 |= state.r103;
        state.r130 = state.r41 & state.r120;
        state.r130 ^= state.r111;
        state.r130 &= state.r102 ^ -1;
        state.r131 = state.r109 & (state.r120 ^ -1);
        state.r131 = state.r41 & (state.r131 ^ -1);
        state.r132 = state.r41 & state.r120;
        state.r132 |= state.r102;
        state.r132 ^= state.r129;
        state.r124 ^= state.r132;
        state.r117 ^= state.r124;
        // r133 is the mask for the block below, which splits it against r19, r64, r53, r58 and r33
        // and gates by r88 and r56.
        state.r133 ^= state.r117;
        state.r38 &= state.r133;
        state.r38 ^= state.r19;
        state.r38 |= state.r88;
        state.r117 = state.r133 & (state.r19 ^ -1);
        state.r117 ^= state.r19;
        state.r124 = state.r88 | state.r117;
        state.r132 = state.r133 & (state.r19 ^ -1);
        state.r129 = state.r133 & state.r19;
        state.r129 ^= state.r53;
        state.r77 &= state.r133;
        state.r77 ^= state.r108;
        state.r108 = state.r133 & state.r64;
        state.r108 ^= state.r58;
        state.r134 = state.r88 | state.r108;
        state.r135 = state.r88 | state.r108;
        state.r136 = state.r133 & state.r58;
        state.r23 ^= state.r136;
        state.r136 = state.r133 & state.r33;
        state.r137 = state.r133 & state.r64;
        state.r137 &= state.r88 ^ -1;
        state.r137 ^= state.r129;
        state.r122 = state.r133 & (state.r122 ^ -1);
        state.r122 ^= state.r63;
        state.r122 &= state.r56;
        state.r33 ^= state.r133;
        state.r33 |= state.r88;
        state.r33 ^= state.r117;
        state.r117 = state.r133 & state.r19;
        state.r117 ^= state.r19;
        state.r117 &= state.r88 ^ -1;
        state.r63 = state.r88 & (state.r133 ^ -1);
        state.r19 &= state.r133;
        // Keeps r64 where r19 is clear, ORs in r88, and later takes r97.
        state.r19 ^= state.r64;
        state.r19 |= state.r88;
        state.r129 = state.r133 & (state.r64 ^ -1);
        state.r129 ^= state.r53;
        state.r138 = state.r129 & state.r88;
        state.r138 ^= state.r108;
        state.r135 ^= state.r129;
        state.r97 &= state.r133;
        state.r97 ^= state.r9;
        state.r134 ^= state.r97;
        state.r97 = state.r133 & (state.r53 ^ -1);
        state.r97 ^= state.r64;
        state.r19 ^= state.r97;
        state.r127 = state.r133 & (state.r127 ^ -1);
        state.r127 ^= state.r69;
        state.r97 = state.r133 & (state.r64 ^ -1);
        state.r97 ^= state.r9;
        state.r80 = state.r133 & (state.r80 ^ -1);
        state.r80 ^= state.r61;
        state.r122 ^= state.r80;
        state.r118 ^= state.r122;
        state.r122 = state.r133 & (state.r58 ^ -1);
        state.r122 ^= state.r10;
        state.r122 |= state.r88;
        state.r122 ^= state.r97;
        state.r97 = state.r133 & state.r64;
        state.r97 ^= state.r64;
        state.r124 ^= state.r97;
        state.r74 |= state.r133;
        state.r74 ^= state.r69;
        state.r121 = state.r133 & (state.r121 ^ -1);
        state.r121 ^= state.r12;
        state.r121 &= state.r56;
        state.r121 ^= state.r77;
        state.r85 ^= state.r121;
        state.r16 &= state.r133;
        state.r16 ^= state.r32;
        state.r16 = state.r56 & (state.r16 ^ -1);
        state.r16 ^= state.r127;
        // r16 takes r139, and r127 is set to the complement of r16. The four similar steps below
        // likewise keep a value and its complement in separate fields.
        state.r16 ^= state.r139;
        state.r127 = state.r16 ^ -1;
        state.r24 = state.r133 & (state.r24 ^ -1);
        state.r24 ^= state.r126;
        state.r24 = state.r56 & (state.r24 ^ -1);
        state.r24 ^= state.r74;
        // r102 still has its incoming value here. It is changed only later, when it absorbs r96.
        state.r24 ^= state.r102;
        state.r74 = state.r24 ^ -1;
        state.r58 ^= state.r133;
        state.r38 ^= state.r58;
        state.r140 &= state.r109;
        state.r140 ^= state.r115;
        state.r112 ^= state.r140;
        state.r112 |= state.r47;
        state.r140 = state.r41 & state.r109;
        state.r140 ^= state.r109;
        state.r140 &= state.r102 ^ -1;
        state.r140 ^= state.r42;
        state.r140 |= state.r115;
        state.r58 = state.r41 & (state.r109 ^ -1);
        state.r58 &= state.r102 ^ -1;
        state.r110 = state.r109 & (state.r110 ^ -1);
        state.r110 ^= state.r141;
        state.r39 ^= state.r110;
        state.r112 ^= state.r39;
        // r37 changes here. The earlier reads, such as those that built r8 and r108, used the
        // incoming r37.
        state.r37 ^= state.r112;
        state.r112 = state.r37 & (state.r71 ^ -1);
        state.r39 = state.r37 & (state.r71 ^ -1);
        state.r142 = state.r109 & (state.r142 ^ -1);
        state.r142 ^= state.r114;
        state.r142 &= state.r113 ^ -1;
        state.r143 = state.r109 & (state.r143 ^ -1);
        state.r143 ^= state.r144;
        state.r128 ^= state.r143;
        state.r128 &= state.r47 ^ -1;
        state.r128 ^= state.r11;
        // r145 gates four values prepared earlier, namely r13, r17, r95 and r96, before they are
        // folded into r5, r17, r146 and r86.
        state.r145 ^= state.r128;
        state.r13 = state.r145 & (state.r13 ^ -1);
        state.r13 ^= state.r93;
        // r5 changes only now. Every earlier read of r5 used its incoming value.
        state.r5 ^= state.r13;
        state.r13 = state.r5 ^ -1;
        state.r17 &= state.r145;
        state.r17 ^= state.r26;
        state.r17 ^= state.r115;
        state.r26 = state.r17 ^ -1;
        state.r95 = state.r145 & (state.r95 ^ -1);
        state.r95 ^= state.r94;
        state.r146 ^= state.r95;
        state.r95 = state.r146 ^ -1;
        state.r96 &= state.r145;
        state.r96 ^= state.r68;
        // r86 was read many times in the r84 block and changes only after those reads.
        state.r86 ^= state.r96;
        state.r96 = state.r109 ^ state.r41;
        state.r125 ^= state.r96;
        state.r96 = state.r42 | state.r109;
        state.r68 = state.r41 & (state.r96 ^ -1);
        state.r68 ^= state.r120;
        state.r120 = state.r41 & state.r96;
        state.r120 ^= state.r96;
        state.r120 |= state.r102;
        state.r120 ^= state.r68;
        state.r119 ^= state.r96;
        state.r119 &= state.r115 ^ -1;
        state.r119 ^= state.r120;
        state.r120 = state.r41 & (state.r96 ^ -1);
        state.r120 ^= state.r42;
        state.r120 &= state.r102 ^ -1;
        // r18 still holds r42 ^ r41 from just after r41 was updated, since no step in between
        // writes r18.
        state.r120 ^= state.r18;
        state.r79 ^= state.r120;
        state.r120 = state.r41 & (state.r96 ^ -1);
        state.r120 ^= state.r111;
        state.r120 &= state.r102;
        state.r120 ^= state.r42;
        state.r140 ^= state.r120;
        state.r140 |= state.r103;
        state.r140 ^= state.r119;
        // r27 takes its third value in this call. The steps below combine it with r40, r71, r28
        // and r37.
        state.r27 ^= state.r140;
        state.r140 = state.r27 & (state.r40 ^ -1);
        state.r119 = state.r27 & (state.r71 ^ -1);
        state.r120 = state.r27 & (state.r119 ^ -1);
        state.r120 = state.r37 & (state.r120 ^ -1);
        state.r39 ^= state.r119;
        state.r111 = state.r119 ^ state.r37;
        state.r18 = state.r37 & state.r119;
        state.r68 = state.r37 & state.r119;
        state.r94 = state.r27 & (state.r40 ^ -1);
        state.r94 ^= state.r28;
        // r93 is reloaded here. Its value gated by r105 went into r13 earlier, before the r145
        // stage used r13.
        state.r93 = state.r27 & (state.r28 ^ -1);
        state.r128 = state.r27 ^ state.r28;
        state.r11 = state.r40 | state.r128;
        state.r143 = state.r128 & (state.r40 ^ -1);
        state.r144 = state.r40 | state.r128;
        state.r114 = state.r128 & (state.r40 ^ -1);
        state.r110 = state.r37 & state.r27;
        state.r126 = state.r37 & (state.r27 ^ -1);
        state.r32 = state.r40 | state.r27;
        state.r32 ^= state.r128;
        state.r128 = state.r28 | state.r27;
        state.r121 = state.r40 | state.r128;
        state.r128 &= state.r28 ^ -1;
        state.r77 = state.r40 | state.r128;
        state.r121 ^= state.r128;
        state.r128 = state.r37 & state.r27;
        state.r12 = state.r37 & (state.r27 ^ -1);
        state.r69 = state.r71 | state.r27;
        state.r97 = state.r69 ^ state.r37;
        state.r10 = state.r37 & (state.r69 ^ -1);
        state.r10 ^= state.r71;
        state.r80 = state.r37 & (state.r69 ^ -1);
        state.r112 ^= state.r69;
        state.r112 = state.r64 & (state.r112 ^ -1);
        state.r69 = state.r37 & (state.r27 ^ -1);
        state.r69 ^= state.r119;
        state.r61 = state.r27 & state.r28;
        state.r9 = state.r28 & (state.r61 ^ -1);
        state.r11 ^= state.r9;
        state.r114 ^= state.r9;
        state.r129 = state.r40 | state.r9;
        state.r129 ^= state.r9;
        // r2 still holds r40 | r28 from before the r60 block and now also takes r27 & r28.
        state.r2 ^= state.r61;
        state.r61 = state.r71 & (state.r27 ^ -1);
        state.r9 = state.r37 & (state.r61 ^ -1);
        state.r120 ^= state.r61;
        state.r128 ^= state.r61;
        state.r68 ^= state.r61;
        state.r108 = state.r61 | state.r27;
        state.r18 ^= state.r108;
        state.r9 ^= state.r108;
        state.r9 &= state.r64;
        state.r108 = state.r37 & (state.r61 ^ -1);
        state.r108 ^= state.r61;
        state.r147 = state.r37 & state.r61;
        state.r147 ^= state.r119;
        state.r12 ^= state.r61;
        state.r148 = state.r61 ^ state.r37;
        state.r149 = state.r37 & state.r27;
        state.r149 ^= state.r71;
        state.r150 = state.r71 ^ state.r27;
        state.r151 = state.r37 & state.r150;
        state.r151 ^= state.r71;
        state.r152 = state.r150 ^ state.r37;
        state.r126 ^= state.r150;
        state.r150 = state.r28 & (state.r27 ^ -1);
        state.r140 ^= state.r150;
        state.r153 = state.r27 ^ state.r40;
        state.r96 &= state.r109 ^ -1;
        state.r102 |= state.r96;
        state.r102 ^= state.r131;
        state.r102 &= state.r115 ^ -1;
        state.r131 = state.r41 & (state.r109 ^ -1);
        state.r131 ^= state.r109;
        state.r130 ^= state.r131;
        state.r102 ^= state.r130;
        state.r102 &= state.r103 ^ -1;
        state.r102 ^= state.r79;
        // r154 is paired with r87 in the steps below. r102 becomes a temporary again right after.
        state.r154 ^= state.r102;
        state.r102 = state.r87 & (state.r154 ^ -1);
        state.r79 = state.r87 ^ state.r154;
        state.r130 = state.r154 | state.r87;
        state.r131 = state.r87 & (state.r154 ^ -1);
        state.r155 = state.r154 | state.r87;
        state.r156 = state.r87 & (state.r154 ^ -1);
        state.r157 = state.r87 & (state.r154 ^ -1);
        state.r157 ^= state.r87;
        state.r157 &= state.r123;
        state.r157 = state.r89 & (state.r157 ^ -1);
        state.r158 = state.r109 & (state.r158 ^ -1);
        state.r158 ^= state.r141;
        state.r142 ^= state.r158;
        state.r142 |= state.r47;
        state.r142 ^= state.r116;
        // r31 is the mask for the final large block, which mixes it with r20, r29, r57, r51 and
        // r25 and gates by r100 and r106.
        state.r31 ^= state.r142;
        state.r142 = state.r20 & (state.r31 ^ -1);
        state.r142 ^= state.r29;
        state.r142 |= state.r100;
        state.r116 = state.r51 & (state.r31 ^ -1);
        state.r116 ^= state.r51;
        state.r158 = state.r116 & (state.r100 ^ -1);
        state.r93 &= state.r31;
        state.r93 ^= state.r129;
        state.r93 &= state.r29;
        state.r141 = state.r31 | state.r20;
        state.r141 ^= state.r57;
        state.r141 = state.r100 & (state.r141 ^ -1);
        state.r143 = state.r31 & (state.r143 ^ -1);
        state.r143 ^= state.r121;
        state.r121 = state.r25 & (state.r31 ^ -1);
        state.r159 = state.r31 | state.r29;
        state.r159 ^= state.r29;
        state.r158 ^= state.r159;
        state.r15 ^= state.r159;
        state.r15 = state.r106 & (state.r15 ^ -1);
        state.r15 ^= state.r158;
        state.r159 &= state.r100 ^ -1;
        state.r158 = state.r31 | state.r57;
        state.r160 = state.r100 & (state.r158 ^ -1);
        state.r160 ^= state.r25;
        state.r160 &= state.r106;
        state.r161 = state.r100 & (state.r158 ^ -1);
        state.r161 ^= state.r121;
        state.r160 ^= state.r161;
        state.r158 = state.r100 & (state.r158 ^ -1);
        state.r158 ^= state.r29;
        state.r158 = state.r106 & (state.r158 ^ -1);
        state.r55 |= state.r31;
        state.r55 ^= state.r20;
        state.r22 ^= state.r55;
        state.r158 ^= state.r22;
        // r67 still holds r57 ^ r29 here, so r22 becomes r57 ^ r29 ^ r31.
        state.r22 = state.r67 ^ state.r31;
        state.r159 ^= state.r22;
        state.r11 &= state.r31 ^ -1;
        state.r11 ^= state.r129;
        state.r11 = state.r29 & (state.r11 ^ -1);
        state.r129 = state.r70 & (state.r31 ^ -1);
        state.r129 ^= state.r51;
        state.r73 ^= state.r129;
        state.r73 &= state.r106;
        state.r142 ^= state.r129;
        state.r70 &= state.r31 ^ -1;
        state.r70 = state.r100 & (state.r70 ^ -1);
        state.r70 ^= state.r22;
        state.r94 &= state.r31;
        state.r94 ^= state.r153;
        state.r153 = state.r100 | state.r31;
        state.r73 ^= state.r153;
        state.r144 |= state.r31;
        state.r144 ^= state.r150;
        state.r144 &= state.r29;
        state.r144 ^= state.r94;
        state.r150 &= state.r31;
        state.r150 ^= state.r77;
        state.r150 = state.r29 & (state.r150 ^ -1);
        state.r150 ^= state.r143;
        state.r143 = state.r51 & (state.r31 ^ -1);
        state.r143 ^= state.r67;
        state.r143 &= state.r100 ^ -1;
        state.r143 ^= state.r116;
        state.r143 = state.r106 & (state.r143 ^ -1);
        state.r140 &= state.r31;
        state.r140 ^= state.r32;
        state.r11 ^= state.r140;
        state.r114 = state.r31 & (state.r114 ^ -1);
        state.r114 ^= state.r2;
        state.r93 ^= state.r114;
        state.r114 = state.r20 & (state.r31 ^ -1);
        state.r114 ^= state.r25;
        state.r114 &= state.r100 ^ -1;
        state.r114 ^= state.r22;
        state.r143 ^= state.r114;
        state.r67 |= state.r31;
        state.r67 ^= state.r20;
        state.r141 ^= state.r67;
        state.r141 = state.r106 & (state.r141 ^ -1);
        state.r141 ^= state.r159;
        state.r159 = state.r57 & (state.r31 ^ -1);
        state.r159 ^= state.r57;
        state.r159 &= state.r100 ^ -1;
        state.r159 ^= state.r31;
        state.r159 &= state.r106;
        state.r159 ^= state.r142;
        state.r51 &= state.r31 ^ -1;
        state.r51 &= state.r100;
        state.r51 = state.r106 & (state.r51 ^ -1);
        state.r51 ^= state.r70;
        // The last stage builds r70 as r41 & r42 & ~r109 and feeds it through r81 and r58 into
        // r162.
        state.r70 = state.r42 & (state.r109 ^ -1);
        state.r70 &= state.r41;
        state.r81 ^= state.r70;
        state.r81 |= state.r115;
        state.r81 ^= state.r96;
        state.r81 &= state.r103 ^ -1;
        state.r58 ^= state.r70;
        state.r58 |= state.r115;
        state.r58 ^= state.r125;
        state.r81 ^= state.r58;
        state.r162 ^= state.r81;
        // r82 still holds r32 ^ r27 as they were when it was set, before r32 became a temporary
        // and r27 changed. This leaves r82 as r35 with those bits cleared.
        state.r82 = state.r35 & (state.r82 ^ -1);
    }
}
