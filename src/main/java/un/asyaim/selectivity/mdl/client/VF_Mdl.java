package un.asyaim.selectivity.mdl.client;

import so.i18n.IntlObj;
import so.kernel.client.VisualForm;

/**
 * Form that holds the model editing page.
 */
public class VF_Mdl
	extends VisualForm
	{
		private static final long serialVersionUID = 5966974078875231588L;

        public VF_Mdl()
                {
                        super(lng("Model"));
                }
		protected void initializePages()
			{
			addPage(new VP_Mdl()) ;
			}
		
		/**
		 *   Gets the string "property" internationalized.
		 *
		 *@param  property                        String to be internationalized.
		 *@return                                 String with result.
		 */
		public static String lng( String property )
		{
			// Keys are looked up in the "un.asyaim" bundle.
			return IntlObj.createMessage( "un.asyaim", property );

		}
	}
