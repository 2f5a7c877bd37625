<h2>Elimina un'automobile</h2>
<p>${sessionScope.automobile.targa}, ${sessionScope.automobile.modello}, ${sessionScope.automobile.cilindrata} cc</p>
<form action="eliminaAutomobile.do" method="post">
    <input type="submit" value="Elimina">
</form>
