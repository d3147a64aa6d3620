/*
 * Holds the app's static content tables and about-dialog text, which DetailedView reads by index.
 * res_draw, res_draw_small and names are parallel, with 19 entries each, so position i refers to
 * the same mammal in all three. DetailedView wraps its index against res_draw's length and reads
 * names at the same position. The menu ids are compile-time constants so they can serve as switch
 * cases.
 */
package com.ixtetra.mammels;

public class Globals
{

    /**
     * Menu item ids passed to menu.add and matched in DetailedView.onOptionsItemSelected; the two
     * must differ.
     */
    public static final int MENU_INDEX_ABOUT = 1;

    public static final int MENU_INDEX_FEEDBACK = 0;

    /**
     * One full-size picture per entry. Its length sets the wrap range in DetailedView.changeData,
     * so an entry added here needs a matching one in names at the same position.
     */
    public static int[] res_draw = new int[]
            {
                    R.drawable.cheetahs,
                    R.drawable.elephents,
                    R.drawable.giraffes,
                    R.drawable.houseshrew,
                    R.drawable.indianmuntjac,

                    R.drawable.jackal,
                    R.drawable.leopards,
                    R.drawable.lions,
                    R.drawable.orangutans,
                    R.drawable.oryx,

                    R.drawable.pandas,
                    R.drawable.puma,
                    R.drawable.rhesusmacaque,
                    R.drawable.rhinos,
                    R.drawable.sambar,

                    R.drawable.servals,
                    R.drawable.tigers,
                    R.drawable.wildboar,
                    R.drawable.wolves,

            };

    /**
     * Small versions in the same order, stored as boxed Integers, unlike res_draw.
     */
    public static Integer[] res_draw_small = new Integer[]
            {
                    R.drawable.cheetahssmall,
                    R.drawable.elephentssmall,
                    R.drawable.giraffessmall,
                    R.drawable.houseshrewsmall,
                    R.drawable.indianmuntjacsmall,


                    R.drawable.jackalsmall,
                    R.drawable.leopardssmall,
                    R.drawable.lionssmall,
                    R.drawable.orangutanssmall,
                    R.drawable.oryxsmall,

                    R.drawable.pandassmall,
                    R.drawable.pumasmall,
                    R.drawable.rhesusmacaquesmall,
                    R.drawable.rhinossmall,
                    R.drawable.sambarsmall,

                    R.drawable.servalssmall,
                    R.drawable.tigerssmall,
                    R.drawable.wildboarsmall,
                    R.drawable.wolvessmall,

            };
    /**
     * Holds no entries, so any index into it is out of range.
     */
    public static int[] res_raw = new int[]
            {

            };
    /**
     * Captions shown under the picture, matched to res_draw by position.
     */
    public static String[] names = new String[]
            {
                    "Cheetah",
                    "Elephant",
                    "Giraffes",
                    "House Shrew",
                    "Indian Muntjac",

                    "Jackal",
                    "Leopard",
                    "Lions",
                    "Orangutans",
                    "Oryx",

                    "Pandas",
                    "Puma",
                    "Rhesusmacaque",
                    "Rhinos",
                    "Sambar",

                    "Serval",
                    "Tigers",
                    "Wildboar",
                    "Wolves",

            };

    /**
     * Dialog title made by prefixing the given app name.
     */
    public static String getAboutAppTitle(String appName)
    {
        return "About "+appName;
    }

    /**
     * Returns HTML, not plain text: the line breaks and centered paragraphs render in the WebView
     * of DetailedView's about dialog. The given app name starts the first sentence.
     */
    public static String getAboutAppDescription(String appName)
    {
        return  appName+" App is for Kids between 2-10 years of age. " +
				"To teach them Mammals using this application." +
                "<br><br>" +
                "Developed by Acme Learning Apps Co." +
                "<br>"+
                "<P ALIGN=CENTER>" +
                "<b>Developers</b>"+
                "<br>Alex Sample "+
                "</p>"+
                "<P ALIGN=CENTER>" +
                "<b>Compilation</b>"+
                "<br>Alex Sample "+
                "</p>"+
                "<P ALIGN=CENTER>" +
                "<b>Reviewers</b>"+
                "<br>Jordan Sample "+"<P ALIGN=CENTER>" +
                "<br> Copyright &copy; Acme Learning Apps Co. " +
                "<br> <a style=\"color:grey\" href=\"http://acme-learning.example\">http://acme-learning.example/</a>";
    }
}
