/*
 * Lays out and binds the criteria editing page: a code field and a description field followed by
 * nine check boxes, each row placed by a running vertical coordinate. initVisualControls places
 * controls and localized labels on a 1024 by 768 page. initFacets ties each control to an element
 * of the CRI data set, so the fields and check boxes show and edit that record. The field objects
 * come from elfFieldPool when the page is built and are transient, so they are not serialized with
 * the page.
 */
package un.asyaim.selectivity.criteria.client;

import so.i18n.IntlObj;
import so.kernel.client.elf.ElfField;

import un.adtcommons.client.visual.AWVisualTemplate;

public class VP_Criteria extends AWVisualTemplate
{
    private static final long serialVersionUID = -1932425292281400762L;

    private transient ElfField Fld_dsc = elfFieldPool.getElfField();
    private transient ElfField Fld_cod = elfFieldPool.getElfField();
    private transient ElfField Cbx_para1 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para2 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para3 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para4 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para5 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para6 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para7 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para8 = elfFieldPool.getElfField();
    private transient ElfField Cbx_para9 = elfFieldPool.getElfField();

  
    /**
     *  Constructor for the VP_Criteria object
     */
    public VP_Criteria()
    {
        // The 1024 by 768 size is the page area; the border of width 980 starts at x 10 and so
        // ends at 990, inside that width.
        super( "asyaim", 1024, 768 );
        initVisualControlsI18n();
    }

    
    public void initVisualControls()
    {
        //Title comes from locales
        addTitleStripeAndFlag( 0, 0, 1024, 25, lng("Selectivity criteria") );
       // border dimensions
        int border = 980;
        //first column
        int C1 = 20;
        //second column
        int C2 = 180;
        // default height
        int height = 20;
        // position for next row elements. 
        int lineSpacing = 30;
        //initial vertical position.
        int y = 50;
        
        // The border starts at y 50 and is 450 high, so it ends at 500. The last parameter row
        // lands at y 430 (50 + 30 + 30 + 50 + 30 + 8 × 30), so all rows fit inside it; adding rows
        // means enlarging this height.
        addTitledBorder( C1-10, y, border, 450, lng("Criteria ") );
        //Gets the new position for the code row.
        y = y + lineSpacing;
        //adds the code label and field.
        add( C1, y, 150, height, lng("Code") );
        add( C2, y, 150, height, Fld_cod, lng("Criteria code") );
        //Gets the new position for Description.
        y = y + lineSpacing;
        // adds Description
        add( C1, y, 150, height, lng("Description") );
        // adds Description control.
        add( C2, y, 200, height, Fld_dsc, lng("Description") );
        // Gets the new position height.
        y = y + lineSpacing + 20;
        //horizontal indent of the parameter rows
        int param = 20;
        // adds a text in the new position
        add(C1,y,150,height,lng("Variables") );
        //gets the next position
        y = y +lineSpacing ;
        
        // Parameter labels sit at x 40 and their check boxes at x 200. initFacets maps the nine
        // rows in order to PAR1 through PAR9, so inserting or moving a row means renumbering in
        // both places.
        add( C1 + param, y, 150, height, lng("Customs office") );
        add( C2 + param, y, 150, height, Cbx_para1 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("Consignee") );
        add( C2 + param, y, 150, height, Cbx_para2 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("Exporter") );
        add( C2 + param, y, 150, height, Cbx_para3 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("Declarant") );
        add( C2 + param, y, 150, height, Cbx_para4 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("Country dest./prov.") );
        add( C2 + param, y, 150, height, Cbx_para5 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("Cty. orig.") );
        add( C2 + param, y, 150, height, Cbx_para6 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("Trading country") );
        add( C2 + param, y, 150, height, Cbx_para7 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("HSC code") );
        add( C2 + param, y, 150, height, Cbx_para8 );
        y = y + lineSpacing  ;
        
        add( C1 + param, y, 150, height, lng("Extended code") );
        add( C2 + param, y, 150, height, Cbx_para9 );
        
    }


    @Override
    public void initFacets()
    {
        // Editing Fld_cod changes CRI.COD, which is the element DC_Criteria watches for data
        // changes to run the duplicate-code rule.
        addFacetText( Fld_cod, ds( "CRI" ).de( "COD" ), "X30" );
        addFacetText( Fld_dsc, ds( "CRI" ).de( "DSC" ), "X100" );
        addFacetCheckBox( Cbx_para1, ds( "CRI" ).de( "PAR1" ) );
        addFacetCheckBox( Cbx_para2, ds( "CRI" ).de( "PAR2" ) );
        addFacetCheckBox( Cbx_para3, ds( "CRI" ).de( "PAR3" ) );
        addFacetCheckBox( Cbx_para4, ds( "CRI" ).de( "PAR4" ) );
        addFacetCheckBox( Cbx_para5, ds( "CRI" ).de( "PAR5" ) );
        addFacetCheckBox( Cbx_para6, ds( "CRI" ).de( "PAR6" ) );
        addFacetCheckBox( Cbx_para7, ds( "CRI" ).de( "PAR7" ) );
        addFacetCheckBox( Cbx_para8, ds( "CRI" ).de( "PAR8" ) );
        addFacetCheckBox( Cbx_para9, ds( "CRI" ).de( "PAR9" ) );
    }

    /**
     * No page-level rules; the criteria rules are registered on the document in DC_Criteria
     * instead.
     */
    public void initRules()
    {}
    
    
    /**
     * Looks up the given key in the un.asyaim message bundle through IntlObj; every label and
     * title on this page goes through it.
     */
    public static String lng( String property )
    {
        return IntlObj.createMessage( "un.asyaim", property );
    }
}
