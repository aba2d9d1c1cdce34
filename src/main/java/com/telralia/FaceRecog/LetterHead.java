/*
 * Models a fixed 9-byte message header and reads it from or writes it to a byte buffer through
 * BtoA and AtoB at the same offsets. Four one-byte fields sit at 0-3, a two-byte Size at 4, a
 * two-byte Check at 6 and a one-byte Resv1 at 8, with the multi-byte fields little-endian. Factory
 * methods build login and heartbeat headers with 0xff placeholders and a zero Size, leaving Check
 * at its LetterSetting default.
 */
package com.telralia.FaceRecog;

public class LetterHead {
	/**
	 * Header length in bytes, matching the last field at offset 8.
	 */
	public final static short SIZE = 9;
	
	/** 命令号 1：登陆 10：心跳     */
	private short Command;
	private short EqNo;
	private short EqType;
	private short TeqNo;
	private short Size;
	/**
	 * Preset so outgoing headers carry LetterSetting.CHECK_CODE unless SetCheck or the parsing
	 * constructor replaces it.
	 */
	private int Check = LetterSetting.CHECK_CODE;
	private short Resv1;
	
	public LetterHead() {
	}
	
	public LetterHead(byte[] vals, int offset) {
		Command = BtoA.toUnsignedByte(vals, offset + 0);
		EqNo = BtoA.toUnsignedByte(vals, offset + 1);
		EqType = BtoA.toUnsignedByte(vals, offset + 2);
		TeqNo = BtoA.toUnsignedByte(vals, offset + 3);
		// Size is read signed, so a value above 32767 on the wire becomes negative, while Check is
		// read unsigned into an int.
		Size = BtoA.toSignedShort(vals, offset + 4);
		Check = BtoA.toUnsignedShort(vals, offset + 6);
		Resv1 = BtoA.toUnsignedByte(vals, offset + 8);
	}
	
	public void ToByteArray(byte[] dest, int offset) {
		// Byte fields keep only their low 8 bits on write; Size and Check are widened to int and
		// written as two little-endian bytes.
		AtoB.toByteBinary(GetCommand(), dest, offset + 0);
		AtoB.toByteBinary(GetEqNo(), dest, offset + 1);
		AtoB.toByteBinary(GetEqType(), dest, offset + 2);
		AtoB.toByteBinary(GetTeqNo(), dest, offset + 3);
		AtoB.toShortBinary(GetSize(), dest, offset + 4);
		AtoB.toShortBinary(GetCheck(), dest, offset + 6);
		AtoB.toByteBinary(GetResv1(), dest, offset + 8);
	}
	
	public static LetterHead CreateLoginLetter() {
		LetterHead letterHead = new LetterHead();
		
		letterHead.SetCommand(LetterSetting.LOGIN_CMD);
		letterHead.SetEqNo((short)0xff);
		letterHead.SetEqType((short)0xff);
		letterHead.SetTeqNo((short)0xff);
		letterHead.SetSize((short)0);
		letterHead.SetResv1((short)0);
		
		return letterHead;
	}
	
	public static LetterHead CreateHeartBeat() {
		LetterHead letterHead = new LetterHead();
		
		letterHead.SetCommand(LetterSetting.HEARTBEAT_CMD);
		letterHead.SetEqNo((short)0xff);
		letterHead.SetEqType((short)0xff);
		letterHead.SetTeqNo((short)0xff);
		letterHead.SetSize((short)0);
		letterHead.SetResv1((short)0);
		
		return letterHead;
	}
	
	/**
	 * Same as CreateHeartBeat() except that EqType carries the given device type instead of 0xff.
	 */
	public static LetterHead CreateHeartBeat(short DeviceType) {
		LetterHead letterHead = new LetterHead();
		
		letterHead.SetCommand(LetterSetting.HEARTBEAT_CMD);
		letterHead.SetEqNo((short)0xff);
		letterHead.SetEqType(DeviceType);
		letterHead.SetTeqNo((short)0xff);
		letterHead.SetSize((short)0);
		letterHead.SetResv1((short)0);
		
		return letterHead;
	}
	
	public void SetCommand(short Command) {
		this.Command = Command;
	}
	
	public void SetEqNo(short EqNo) {
		this.EqNo = EqNo;
	}
	
	public void SetEqType(short EqType) {
		this.EqType = EqType;
	}
	
	public void SetTeqNo(short TeqNo) {
		this.TeqNo = TeqNo;
	}
	
	public void SetSize(short Size) {
		this.Size = Size;
	}
	
	public void SetCheck(int Check) {
		this.Check = Check;
	}
	
	public void SetResv1(short Resv1) {
		this.Resv1 = Resv1;
	}
	
	public short GetCommand() {
		return this.Command;
	}
	
	public short GetEqNo() {
		return this.EqNo;
	}
	
	public short GetEqType() {
		return this.EqType;
	}
	
	public short GetTeqNo() {
		return this.TeqNo;
	}
	
	public short GetSize() {
		return this.Size;
	}
	
	public int GetCheck() {
		return this.Check;
	}
	
	public short GetResv1() {
		return this.Resv1;
	}
}
