package un.asyaim.selectivity.mdl.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

/**
 * Form that holds the model summary page.
 */
public class VF_MdlSum
	extends VisualForm
	{
		private static final long serialVersionUID = -6212929011047377466L;

        public VF_MdlSum()
                {
                        super(lng("Summary"));
                }
		protected void initializePages()
			{
			addPage(new VP_MdlSum()) ;
			}
		
		/**
		 *   Gets the string "property" internationalized.
		 *
		 *@param  property                        String to be internationalized.
		 *@return                                 String with result.
		 */
		public static String lng( String property )
		{
			// Uses the same bundle as the other model forms, so the keys are shared.
			return IntlObj.createMessage( "un.asyaim", property );

		}
	}
