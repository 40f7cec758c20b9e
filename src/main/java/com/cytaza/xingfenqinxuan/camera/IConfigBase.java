package com.cytaza.xingfenqinxuan.camera;

/**
  *@desc 主动查询回来的字串配置解析接口
 */
public interface IConfigBase {
	
	//解析XML
	public boolean onParse(String strXML);
	
	//获取所有的UI配置信息
	public String getSendMsg();
	
}
