/*
 * Serializable record of one camera: title, credentials, addresses and ports, type IDs, stun, turn
 * and TCP server settings, and an optional encryption key and IV. The constructors cover three
 * setups; the four-argument one fixes link type 2, which MediaFetchFactory turns into a P2P
 * session. MediaFetch keeps the instance and reads ddnsname as the device ID. Everything else is
 * plain getters and setters, except setDdnsServer, which adds a missing scheme, and copy, which
 * takes over only part of another record.
 */
package com.selvenex.ipcam;

import java.io.Serializable;

public class VideoInfo implements Serializable
{
	/**
	 * Declared explicitly so Java serialization does not derive an ID from the class shape;
	 * without it, adding a field would make earlier serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves linkTypeId at 0, so MediaFetchFactory returns null for it until setLinkTypeId(2) is
	 * called.
	 */
	public VideoInfo() { }

	public VideoInfo(String server, String deviceid, String name, String pwd)
	{
		linkTypeId = 2;
		ddnsServer = server;
		ddnsname = deviceid;
		username = name;
		password = pwd;
	}

	/**
	 * Does not set ddnsname, so getDeviceID on a session built from this record returns null.
	 */
	public VideoInfo(String title, String username, String password,
			String ip, int port, int webPort, int rtmpPort, int factoryTypeId,
			int linkTypeId)
	{
		this.title = title;
		this.username = username;
		this.password = password;
		this.ip = ip;
		this.port = port;
		this.webPort = webPort;
		this.rtmpPort = rtmpPort;
		this.factoryTypeId = factoryTypeId;
		this.linkTypeId = linkTypeId;
	}

	public VideoInfo(String ddnsname, String title, String username,
			String password, String ip, int port, int onlineData, int id,
			String homeinfo, int webPort, int rtmpPort, int deviceTypeId,
			int factoryTypeId, int linkTypeId, String ddnsServer)
	{
		this.ddnsname = ddnsname;
		this.title = title;
		this.username = username;
		this.password = password;
		this.ip = ip;
		this.port = port;
		// The onlineData argument is stored as status.
		this.status = onlineData;
		this.id = id;
		this.homeinfo = homeinfo;
		this.webPort = webPort;
		this.rtmpPort = rtmpPort;
		this.deviceTypeId = deviceTypeId;
		this.factoryTypeId = factoryTypeId;
		this.linkTypeId = linkTypeId;
		this.ddnsServer = ddnsServer;
	}

	private String title;// 设备名称，该名称是由用户自己定义该名称。
	private String username;// 设备用户名，该用户名由厂家定义
	private String password;// 设备用户密码，该密码由厂家定义
	private String ip;
	private int status = 0;// 设备状态
	private String ddnsname;
	private int rtmpPort;
	private int port;
	private int webPort;
	private int id;
	private String homeinfo;// 设备厂家
	private int deviceTypeId;// 设备类型：摄像机，IPC等
	private int factoryTypeId;// 设备厂家
	private int linkTypeId;// 链接方式 IP、DDNS、P2P

	private String type;
	private String stun = null;
	private String turn = null;
	private String ddnsServer = null;
	private String tcpServer = null;
	private int tcpPort;
	private int channelId;

	/**
	 * Defaults to false; getConnectMode and setConnectMode read and write it under a different
	 * name.
	 */
	private boolean blocalconnect = false;
	public boolean getConnectMode(){return blocalconnect;}
	public void setConnectMode(boolean islocal){blocalconnect = islocal;}

	private boolean bDistributeType = false;

	/**
	 * Key and IV stay null until set and are kept by reference, so later changes to the caller's
	 * array show through the getters.
	 */
	private byte[] mKey = null;
	private byte[] mIV = null;

	public void setDdnsServer(String server)
    {
        if(!server.startsWith("http://") && !server.startsWith("https://"))
            this.ddnsServer = "http://" + server;
        else
            this.ddnsServer = server;
    }

	public String getStun() { return stun; }
	public String getTurn() { return turn; }
	public String getDdnsServer() { return ddnsServer; }
	public void setStun(String stun) {this.stun = stun;}
	public void setTurn(String turn) {this.turn = turn;}

	public int getTcpPort() { return tcpPort; }
	public void setTcpPort(int tcpPort) {this.tcpPort = tcpPort;}
	public String getTcpServer() { return tcpServer; }
	public void setTcpServer(String tcpServer) {this.tcpServer = tcpServer;}

	public int getChannelId() { return channelId; }
	public void setChannelId(int channelId) { this.channelId = channelId; }

	public boolean GetDistributeType(){ return bDistributeType; }
	public void SetDistributeType(boolean type){ bDistributeType = type; }

	public String getType() { return type; }
	public void setType(String type) { this.type = type; }

	public String getTitle()
	{
		return title;
	}

	/**
	 * Copies credentials, address, ports, status, type IDs, link type and ddnsServer. It leaves
	 * title, ddnsname, id, homeinfo, type, stun, turn, TCP settings, channel, both mode flags,
	 * key, IV and decoder type alone. A null argument changes nothing.
	 */
	public void copy(VideoInfo info) {
		if(info != null)
		{
			this.username = info.username;
			this.password = info.password;
			this.ip = info.ip;
			this.port = info.port;
			this.status = info.status;
			this.webPort = info.webPort;
			this.rtmpPort = info.rtmpPort;
			this.deviceTypeId = info.deviceTypeId;
			this.factoryTypeId = info.factoryTypeId;
			this.linkTypeId = info.linkTypeId;
			this.ddnsServer = info.ddnsServer;
		}
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public String getDdnsname()
	{
		return ddnsname;
	}

	public void setDdnsname(String ddnsname)
	{
		this.ddnsname = ddnsname;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getHomeinfo()
	{
		return homeinfo;
	}

	public void setHomeinfo(String homeinfo)
	{
		this.homeinfo = homeinfo;
	}

	public int getWebPort()
	{
		return webPort;
	}

	public void setWebPort(int webPort)
	{
		this.webPort = webPort;
	}

	public int getRtmpPort()
	{
		return rtmpPort;
	}

	public void setRtmpPort(int rtmpPort)
	{
		this.rtmpPort = rtmpPort;
	}

	public String getIp()
	{
		return ip;
	}

	public void setIp(String ip)
	{
		this.ip = ip;
	}

	public int getPort()
	{
		return port;
	}

	public void setPort(int port)
	{
		this.port = port;
	}

	public int getFactoryTypeId()
	{
		return factoryTypeId;
	}

	public void setFactoryTypeId(int factoryTypeId)
	{
		this.factoryTypeId = factoryTypeId;
	}

	public int getLinkTypeId()
	{
		return linkTypeId;
	}

	public void setLinkTypeId(int linkTypeId)
	{
		this.linkTypeId = linkTypeId;
	}

	public int getDeviceTypeId()
	{
		return deviceTypeId;
	}

	public void setDeviceTypeId(int deviceTypeId)
	{
		this.deviceTypeId = deviceTypeId;
	}


	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getEncryptKey(){ return mKey; }
	public void setEncryptKey(byte[] key){ mKey = key; }

	public byte[] getEncryptIV(){ return mIV; }
	public void setEncryptIV(byte[] iv){ mIV = iv; }

	public int getDecoderType(){ return decoderType; }
	public void setDecoderType(int type){ decoderType = type; }

	/**
	 * Defaults to 0; declaring it after its accessors changes nothing in Java.
	 */
	private int decoderType = 0;
}
