/*
 * Carries one MV template as the payload posted on the application event bus.
 */
package unnamed;

import com.iflytek.custommv.entity.MvTemplateEntity;

/**
 * MV 模板事件
 */
public final class MvTemplateEvent
{
	public MvTemplateEntity template;
	
	/**
	 * 构造函数
	 */
	public MvTemplateEvent(MvTemplateItem item, MvTemplateEntity template)
	{
		this.template = template;
	}
}
