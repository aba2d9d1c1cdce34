/*
 * Holds the constants of the binary message protocol used by the sending and reading classes:
 * command codes, their reply codes, body sizes, device types, the header check code and message
 * length limits, plus display fonts and channel counts. Each message is a 9-byte header followed
 * by a body. As LOGIN_CMD_SIZE and CMD_CAPTURE_REQ_SIZE are used, a size constant is the body
 * length written into the header, not the total length. Command codes must fit in one byte,
 * because MyMsg.makeMsgHead writes only the low byte of the command into header byte 0. Each reply
 * code is its command with bit 0x80 set; for example, heartbeat 0x0a is answered with 0x8a.
 */
package com.telralia.FaceRecog;

import java.awt.Font;

/**
 * 消息包的一些公用信息
 * 
 * 
 */
public class LetterSetting {

	/**
	 * 定义消息包的最大长度。
	 */
	public static final short MAX_LETTER_LENGTH =  512 ;

	/**
	 * 消息包的最小长度
	 */
	public static final short MIN_LETTER_LENGTH  = 9 ;

	/**
	 * makeMsgHead writes this value low byte first into header bytes 6 and 7, so 0xb75a goes out
	 * as 0x5a then 0xb7. MsgThread checks incoming headers for those two literal bytes, so
	 * changing this non-final field alters outgoing headers but not what is accepted.
	 */
	public static int CHECK_CODE = 0xb75a;
	
	/**
	 * 座机注册包(同时在CISplug之间和座机与web客户端之间传递)
	 */
	public static final short LOGIN_CMD = 0x01;
	public static final short LOGIN_CMD_ACK = 0x81;
	/**
	 * Body length of the login message: MsgThread.sendLogin sends 9 + 25 = 34 bytes and sets only
	 * the first two body bytes.
	 */
	public static final short LOGIN_CMD_SIZE = 25;

	/**
	 * 座机/网页客户端控制包，包括听坐席通话，在坐席通话上添加录音。 同时在CISplug资源管理的CC模块与socket连接管理的web客户端间传递
	 */
	public static final short OPERATE_CMD = 0x05;
	// DevType 描述
	public static final short OPERATE_CMD_LISTEN = 0x01; // 请求听座席机
	public static final short OPERATE_CMD_DEL = 0x02;
	public static final short OPERATE_CMD_STARTREC = 0x03;// 开始录音
	public static final short OPERATE_CMD_STOPREC = 0x04; // 停止录音
	public static final short OPERATE_CMD_NOTIMELIMIT = 0x05; // 无时间限制
	public static final short OPERATE_CMD_TIMELIMIT = 0x06;// 有时间限制
	public static final short OPERATE_CMD_MODTIMELIMIT = 0x09; // 修改录音限制
	public static final short OPERATE_CMD_NETINSERTRE = 0x0B; // 开始网络插话
	public static final short OPERATE_CMD_STOPNETINSERTRE = 0x0C; // 停止网络插话
	// WebPlug0 启动监听
	public static final short OPERATE_CMD_WEBLISTEN = 0x07; // 监听业务
	public static final short OPERATE_CMD_STOPWEBLISTEN = 0x08; // web监听停止
	public static final short OPERATE_CMD_RESET = 0x0A; // 设备复位
	public static final short OPERATE_CMD_AUTODIAL = 0x0D; // 自动拨号
	public static final short OPERATE_CMD_LERCORD = 0x0E; //坐席录音
	public static final short OPERATE_CMD_CloseChannel = 0x16; //关闭坐席机
	public static final short OPERATE_CMD_OpenChannel = 0x17; //打开坐席机
	public static final short OPERATE_CMD_WEBCIRCULATELISTEN = 0x18; //WEB客户端启动坐席循环监听
	public static final short OPERATE_CMD_STOPWEBCIRCULATELISTEN = 0x19; //WEB客户端停止坐席循环监听
	public static final short OPERATE_CMD_ADDLISTENRECORD  = 0x1A; //WEB客户端加录
	public static final short OPERATE_CMD_CANCELADDLISTENRECORD  = 0x1B; //WEB客户端取消加录
	public static final short OPERATE_CMD_OPENVIDEO  = 0x1C; //打开视频

	public static final short OPERATE_CMD_AUTODIAL_SIZE = 189;
	public static final short OPERATE_CMD_SIZE = 189;
	
	/**
	 * 申请接入电话包/申请接入电话应答包(在CISPlug和CTI之间传递)
	 */
	public static final short APPLYINTERVIEW_CMD = 0x07;
	public static final short APPLYINTERVIEW_CMD_ACK = 0x87;
	public static final short BATCHINTERVIEW_CMD = 0x0C;
	public static final short APPLYINTERVIEW_CMD_SIZE = 44;
	public static final short BATCHINTERVIEW_CMD_SIZE = 6;

	/**
	 * 清理排队座机包,在资源管理进程之间传递
	 */
	public static final short CLEARQUEUECALL_CMD = 0x08;

	public static final short NOTIFYDOWNDLOADVIDEO_CMD = 0x20;// 下载客户端更新包
	public static final short NOTIFYDOWNDLOADVIDEO_CMD_SIZE = 4;// 下载客户端更新包

	public static final short CHANNELSTATE_CMD = 0x09;// 通道管理
	public static final short CHANNELSTATE_CMD_SIZE = 64;// 通道管理
	public static final short CHANNELSET_CMD = 0x0D;//客户端发送坐席映射控制包
	public static final short CHANNELSET_CMD_SIZE = 42;//客户端发送坐席映射控制包
	
	public static final short HEARTBEAT_CMD = 0x0a;// 心跳包 客户端发出，WebPlug接收
	public static final short HEARTBEAT_CMD_ACK = 0x8a;// 心跳回应 客户端发出，WebPlug接收
	public static final short HEARTBEAT_CMD_SIZE = 3;// 心跳 客户端发出，WebPlug接收
	
	public static final short SYSTEMSET_CMD = 0x0b;// WebPlug的设置 客户端发出，接收
	public static final short SYSTEMSET_CMD_ACK = 0x8b;// 设置返回 WebPlug发出，客户端接收
	public static final short SYSTEMSET_CMD_SIZE = 2;// 设置 客户端发出，WebPlug接收

	/**
	 * Incoming capture result; MsgThread acts on it only when the body has at least 9 bytes.
	 */
	public static final short CMD_CAPTURE_NOTIFY = 0x11; //抓拍结果通知
	public static final short CMD_CAPTURE_REQ = 0x12; //抓拍请求
	/**
	 * A capture request body holds two 4-byte fields, visitor number then web client id, so the
	 * whole message is 9 + 8 = 17 bytes.
	 */
	public static final short CMD_CAPTURE_REQ_SIZE = 0x8; //抓拍请求包体长度
	
	/**
	 * 注册DeviceType 定义表
	 */
	public static final short WEBMONAPPLET_DEVICETYPE = 1;
	public static final short WEBCLIENT_DEVICETYPE = 3;//WEB客户端

	// 01 表示坐席机监听、录音、注册等(预留使用)
	public static final short WEBRPTAPPLET_DEVICETYPE = 4;  

	public static final short  MAX_BOARD_NUM = 6 ;
	public static Font titleFont = new Font("Serif", Font.PLAIN, 16);
	public static Font nomalFont =new Font("Monospaced", Font.PLAIN, 12);
	public static final short MAX_DEVICE_NUM = 10;   //10台逻辑设备
	public static final short CHANNEL_PER_LINE = 5; //每行通道个数
	public static final short CHANNEL_PER_BOARD = 240; //每块板包含坐席机数目
	public static final short CHANNEL_PER_DEVICE = 240 ;//每台设备包含坐席机数 均值
	public static final short CHANNEL_PER_SYSTEM = 640;
	public static final short iShowAffChannel = 0;
}
