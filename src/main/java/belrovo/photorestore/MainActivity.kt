/*
 * Sets up the one activity that hosts the app's screens. onCreate calls FileUtil.init with this
 * activity before the layout and its fragments are created. It then takes the NavController from
 * the NavHostFragment in nav_host_container and binds the bottom navigation to it. The action-bar
 * menu goes through the same controller.
 */
package belrovo.photorestore

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import belrovo.photorestore.databinding.ActivityMainBinding
import kallossoft.baseserver.file.FileUtil

/**
 * The start: hosts the navigation graph, the bottom navigation between Restore, Colorize and
 * Descratch, and the action-bar menu whose item ids are the destinations it opens.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Public so that code outside the activity can reach its views; AppTest's openScreen selects
     * bottom items through it.
     */
    lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FileUtil.init(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHost.navController
        // Selecting a bottom item navigates to the destination whose id equals the item id, and
        // the selected item follows the current destination.
        binding.bottomNavMenu.setupWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * onNavDestinationSelected navigates and returns true only when the item id matches a
     * destination in the graph; any other item falls through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
}
